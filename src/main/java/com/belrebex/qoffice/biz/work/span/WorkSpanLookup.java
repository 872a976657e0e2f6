package com.belrebex.qoffice.biz.work.span;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Each tool of the chosen-tools grid takes one column.
 */
public class WorkSpanLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
