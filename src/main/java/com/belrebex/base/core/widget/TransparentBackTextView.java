/*
 * Provides a text view that runs a refreshTransparency hook right after construction and again
 * after every setTextColor(int) call.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TransparentBackTextView extends AppCompatTextView {

    /**
     * Only the XML inflation constructors exist, and the two-argument form passes default style 0.
     */
    public TransparentBackTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentBackTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        refreshTransparency();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        refreshTransparency();
    }

    private void refreshTransparency() {
    }
}
