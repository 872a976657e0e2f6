/*
 * Forwards each vertical scroll-position change to one optional listener set through
 * setOnScrollListener. A later call replaces the earlier listener, and null turns the callbacks
 * off. The callback carries no offsets, so a listener that needs the position must read it from
 * the view.
 */
package com.belrebex.component.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener each time it scrolls (the forms hide the keyboard then).
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll();
    }

    private OnScrollListener onScrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, a scroll only updates the view itself.
        if (onScrollListener != null) {
            onScrollListener.onScroll();
        }
    }
}
