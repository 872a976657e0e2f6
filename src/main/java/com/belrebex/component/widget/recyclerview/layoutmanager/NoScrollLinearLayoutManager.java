package com.belrebex.component.widget.recyclerview.layoutmanager;

import android.content.Context;

import com.belrebex.component.widget.recyclerview.LinearLayoutManager;

/**
 * A vertical list that does not scroll by itself (its parent scrolls it), while items can still
 * be dragged.
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
