package com.belrebex.qoffice.biz.selector.imaging.core;

import android.text.TextUtils;

/**
 * A text placed on the edited image, with its color.
 */
public class GraffitiItem {
    private final String text;
    private final int color;

    public GraffitiItem(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }
}
