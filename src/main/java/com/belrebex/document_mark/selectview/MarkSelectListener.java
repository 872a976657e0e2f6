/*
 * Callback for the mark select views, each of which reports a chosen option.
 */
package com.belrebex.document_mark.selectview;

public interface MarkSelectListener {


    void onColorSelected(int color, int index);

    void onSizeSelected(int size);

    void onWidthSelected(int width);
}
