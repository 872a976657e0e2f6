/*
 * Callback pair for a select action and a cancel action.
 */
package com.belrebex.qoffice.biz.work.adapter;

public interface ItemActionListener {

    void onSelect();

    void onCancel();
}
