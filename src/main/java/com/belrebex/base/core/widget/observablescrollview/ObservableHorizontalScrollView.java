package com.belrebex.base.core.widget.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports its horizontal offset, and that another view can scroll to
 * the same offset without that move being reported back.
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollChangedListener {
        void onScrollChanged(int x);
    }

    private ScrollChangedListener listener;
    private boolean syncing;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.listener = listener;
    }

    public void syncScroll(int x) {
        syncing = true;
        scrollTo(x, getScrollY());
        syncing = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && !syncing) {
            listener.onScrollChanged(l);
        }
    }
}
