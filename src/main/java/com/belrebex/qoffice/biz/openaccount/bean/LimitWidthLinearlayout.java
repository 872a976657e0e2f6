/*
 * After the normal linear layout pass, keeps each child's laid-out width within minWidth and
 * maxWidth by giving the child new fixed-size layout params.
 */
package com.belrebex.qoffice.biz.openaccount.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LimitWidthLinearlayout extends LinearLayout {

    private int maxWidth;

    private int minWidth;

    public LimitWidthLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitWidthLinearlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getWidth();
            // A maxWidth of zero or less turns off the upper bound. The new params keep the
            // child's current height, so a 300 px wide child with maxWidth 200 gets 200 px by its
            // present height. Setting params requests another layout, so the new width shows on
            // the next pass.
            if (maxWidth > 0 && w > maxWidth) {
                child.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, child.getHeight()));
            }
            // This tests the original w, not the clamped width, so if minWidth were above maxWidth
            // both branches would run and minWidth would win.
            if (w < minWidth) {
                child.setLayoutParams(new LinearLayout.LayoutParams(minWidth, child.getHeight()));
            }
        }

    }
}
