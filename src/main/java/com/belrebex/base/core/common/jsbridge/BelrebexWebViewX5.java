package com.belrebex.base.core.common.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * A WebView from the Tencent X5 SDK rather than android.webkit. It matches BelrebexWebview member
 * for member, so the same ScrollChangedCallback works with either.
 */
public class BelrebexWebViewX5 extends WebView {
    private ScrollChangedCallback scrollCallback;

    public BelrebexWebViewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelrebexWebViewX5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        // Any Throwable from loading, Errors included, is swallowed. A failed load leaves the view
        // as it was and the caller sees no exception.
        try {
            super.loadUrl(url);
        } catch (Throwable throwable) {
            // ignored
        }
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first so the view's own scroll handling is done before the callback
        // fires. Only the new offsets are forwarded.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged(l, t);
        }
    }

    public void setOnScrollChangedCallback(final ScrollChangedCallback onScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback;
    }

}
