/*
 * Caches the built Spannable of one message together with the expanded state of its text view, and
 * pushes the spannable to the current listener when it is set. Only one listener is kept, so
 * setListener replaces the previous one and only the view bound last is told.
 */
package com.belrebex.qoffice.biz.im.view;

import android.text.Spannable;

public class SpanHolder {
    private Spannable spannable;
    private SpanReadyListener listener;

    public boolean expanded;

    public long messageId;

    public SpanHolder() {
        expanded = false;
    }

    public Spannable getSpannable() {
        return spannable;
    }

    public void setSpannable(Spannable spannable) {
        this.spannable = spannable;
        // With no listener, the spannable is only stored and is read later through getSpannable.
        if (listener != null) {
            listener.onSpannableReady(messageId, spannable);
        }
    }

    public void setListener(SpanReadyListener listener) {
        this.listener = listener;
    }

    public interface SpanReadyListener {
        void onSpannableReady(long id, Spannable spannable);
    }
}
