package com.belrebex.component.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose smooth scrolls run faster than the default, so that the eye can follow.
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    /** Milliseconds per inch; the default scroller takes 25. */
    private static final float MILLIS_PER_INCH = 5f;

    private int speed = 1;

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    /** How many times faster than this manager's base speed; 1 or more. */
    public void setScrollSpeed(int speed) {
        this.speed = Math.max(speed, 1);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLIS_PER_INCH / speed / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
