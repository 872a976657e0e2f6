/*
 * Wraps the platform WebView so URL loads never throw out of loadUrl, and each scroll change is
 * passed on to one optional ScrollChangedCallback after the platform has handled it.
 */
package com.belrebex.base.core.common.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A platform android.webkit.WebView. It matches BelrebexWebViewX5 member for member, so callers can
 * switch between them.
 */
public class BelrebexWebview extends WebView {
    private ScrollChangedCallback scrollCallback;

    public BelrebexWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelrebexWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        // Any Throwable from the load, errors included, is dropped, so callers get no sign that
        // the load failed.
        try {
            super.loadUrl(url);
        } catch (Throwable throwable) {
            // ignored
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Null means no listener is set; only the new offsets reach the callback, not the old
        // ones.
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged(l, t);
        }
    }

    public void setOnScrollChangedCallback(final ScrollChangedCallback onScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback;
    }
}
