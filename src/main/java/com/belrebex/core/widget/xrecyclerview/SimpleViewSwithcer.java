package com.belrebex.core.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.view.View;

/**
 * Shows one view at a time; setting a view replaces the one shown.
 */
public class SimpleViewSwithcer extends FrameLayout {
    public SimpleViewSwithcer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
