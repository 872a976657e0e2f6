package com.belrebex.qoffice.biz.selector.imaging.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A group of IMGColorRadio: reads and sets the checked color.
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked radio's color, or white when none is checked. */
    public int getCheckColor() {
        View view = findViewById(getCheckedRadioButtonId());
        if (view instanceof IMGColorRadio) {
            return ((IMGColorRadio) view).getColor();
        }
        return Color.WHITE;
    }

    /** Checks the first radio of the given color. */
    public void setCheckColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IMGColorRadio && ((IMGColorRadio) child).getColor() == color) {
                check(child.getId());
                return;
            }
        }
    }
}
