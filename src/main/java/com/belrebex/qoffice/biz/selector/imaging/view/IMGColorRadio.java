package com.belrebex.qoffice.biz.selector.imaging.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A radio that stands for a pen color, given as its android:tag ("#RRGGBB"); without one it is red.
 */
public class IMGColorRadio extends RadioButton {

    private int color = Color.RED;

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object tag = getTag();
        if (tag != null) {
            try {
                color = Color.parseColor(tag.toString());
            } catch (IllegalArgumentException ignored) {
                // keeps red
            }
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
