/*
 * initView rebuilds the row: it clears the children, asks the subclass once for the focus and
 * normal drawables, adds one wrap-content ImageView per page with 4-pixel side margins showing the
 * normal drawable, and focuses dot 0. setCurrent moves the focus drawable from the previously
 * focused dot to the new one.
 */
package com.belrebex.component.widget.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page indicator: one dot per page, the current one drawn with the focus drawable.
 */
public abstract class ShapeHintView extends LinearLayout {

    private ImageView[] dots = new ImageView[0];
    private Drawable focus;
    private Drawable normal;
    /**
     * Index of the focused dot; -1 when none is focused.
     */
    private int current = -1;

    public ShapeHintView(Context context) {
        super(context);
    }

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    /**
     * @param length  number of pages
     * @param gravity 0 left, 1 centre, 2 right
     */
    public void initView(int length, int gravity) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(gravity == 0 ? Gravity.START | Gravity.CENTER_VERTICAL
                : gravity == 2 ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        focus = makeFocusDrawable();
        normal = makeNormalDrawable();
        // A negative length gives an empty row.
        dots = new ImageView[Math.max(length, 0)];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(4, 0, 4, 0);
            dots[i].setLayoutParams(lp);
            // All dots share the same normal Drawable instance, and the focused one shares the
            // focus instance.
            dots[i].setImageDrawable(normal);
            addView(dots[i]);
        }
        // Reset because the old row is gone; otherwise setCurrent would reset the dot at the old
        // index in the new row.
        current = -1;
        setCurrent(0);
    }

    public void setCurrent(int position) {
        // Out-of-range positions, including every position when there are no dots, are ignored and
        // leave the focus unchanged.
        if (position < 0 || position >= dots.length) {
            return;
        }
        if (current >= 0 && current < dots.length) {
            dots[current].setImageDrawable(normal);
        }
        dots[position].setImageDrawable(focus);
        current = position;
    }
}
