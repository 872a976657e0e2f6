package com.belrebex.qoffice.biz.vote.view;

/**
 * Hears the value that a picker settled on.
 */
public interface PickerListener {

    void onPicked(String value);
}
