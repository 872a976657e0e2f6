/*
 * Gives a RecyclerView a vertical, top-to-bottom LinearLayoutManager and marks its size as fixed.
 */
package com.belrebex.core.widget.xrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a plain vertical list.
 */
public class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    public static void init(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so it
        // does not measure itself again on each change.
        recyclerView.setHasFixedSize(true);
    }
}
