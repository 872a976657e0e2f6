/*
 * Forwards every scroll-position change of this horizontal scroll view to one optional listener,
 * without the offsets. The listener lives in a single field that setOnScrollListener replaces, so
 * passing null stops the callbacks.
 */
package com.belrebex.component.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that tells a listener each time it scrolls.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollListener {
        void onScroll();
    }

    private OnScrollListener onScrollListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view has finished its own scroll handling before the
        // listener hears of it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll();
        }
    }
}
