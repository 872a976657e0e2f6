package com.belrebex.component.widget.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Row view lookups for list adapters: the first lookup of an id in a row is cached in the row's
 * tag, so a recycled row finds its child views without searching again.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View row, int id) {
        SparseArray<View> views;
        if (row.getTag() instanceof SparseArray) {
            views = (SparseArray<View>) row.getTag();
        } else {
            views = new SparseArray<>();
            row.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = row.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T get(View row, int id) {
        return findView(row, id);
    }
}
