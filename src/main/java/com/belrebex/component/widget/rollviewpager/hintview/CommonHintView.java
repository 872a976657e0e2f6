/*
 * Supplies the two drawables ShapeHintView asks for: oval dots, dark grey for the current page and
 * light grey for the others. Each call builds a new GradientDrawable.
 */
package com.belrebex.component.widget.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * Page dots in the app's plain style: the current page dark, the others light grey.
 */
public class CommonHintView extends ShapeHintView {

    public CommonHintView(Context context) {
        super(context);
    }

    public CommonHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        // The 12-pixel intrinsic size is what the wrap-content dot views take.
        drawable.setSize(12, 12);
        return drawable;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return dot(Color.rgb(0x66, 0x66, 0x66));
    }

    @Override
    public Drawable makeNormalDrawable() {
        return dot(Color.rgb(0xDD, 0xDD, 0xDD));
    }
}
