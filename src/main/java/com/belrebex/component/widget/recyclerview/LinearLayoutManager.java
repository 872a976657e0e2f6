package com.belrebex.component.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that doesn't crash when the adapter's data changes during a layout pass
 * (the "Inconsistency detected" error): that pass is dropped and the next one draws the new data.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // data changed under the layout; the next layout pass shows it
        }
    }
}
