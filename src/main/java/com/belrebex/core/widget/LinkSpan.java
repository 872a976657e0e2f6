package com.belrebex.core.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable stretch of text drawn in the link colour; the caller says what a tap does.
 */
public abstract class LinkSpan extends ClickableSpan {
    private final boolean underline;

    public LinkSpan() {
        this(false);
    }

    public LinkSpan(boolean underline) {
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(underline);
    }
}
