/*
 * Caches each child view that a row looks up, keyed by id, so binding the row again reuses the
 * views already found.
 */
package com.belrebex.core.widget.xrecyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose views are found once and kept.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Only the first call per id runs findViewById. An id not in the row stores null, so it is
        // looked up again on each call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /**
     * The id must name a TextView in the row. It returns this so setText calls can chain.
     */
    public RecyclerViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
