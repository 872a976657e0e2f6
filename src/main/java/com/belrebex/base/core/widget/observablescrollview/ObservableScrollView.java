package com.belrebex.base.core.widget.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical offset, and that another view can scroll to the same
 * offset without that move being reported back (so two views keep each other in step).
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollChangedListener {
        void onScrollChanged(int y);
    }

    private ScrollChangedListener listener;
    private boolean syncing;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.listener = listener;
    }

    public void syncScroll(int y) {
        syncing = true;
        scrollTo(getScrollX(), y);
        syncing = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && !syncing) {
            listener.onScrollChanged(t);
        }
    }
}
