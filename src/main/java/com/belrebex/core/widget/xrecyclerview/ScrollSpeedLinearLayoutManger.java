/*
 * Each smooth scroll builds a new LinearSmoothScroller that asks this manager for the scroll
 * direction and takes its per-pixel time from scrollSpeed when that is positive.
 */
package com.belrebex.core.widget.xrecyclerview;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls use scrollSpeed, when positive, instead of the default speed.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Milliseconds per pixel before density scaling; zero or a negative value keeps the default
     * speed.
     */
    private float scrollSpeed;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller mScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                if (scrollSpeed <= 0) {
                    return super.calculateSpeedPerPixel(displayMetrics);
                }
                // Dividing by density keeps the physical speed steady across screens; for example,
                // scrollSpeed 3 at density 1.5 gives 2 ms per pixel.
                return scrollSpeed / displayMetrics.density;
            }
        };
        mScroller.setTargetPosition(position);
        startSmoothScroll(mScroller);
    }

    /**
     * Uses LinearLayoutManager's default vertical, non-reversed layout.
     */
    protected ScrollSpeedLinearLayoutManger() {
        super(null);
    }

}
