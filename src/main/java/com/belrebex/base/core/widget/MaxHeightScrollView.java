/*
 * Scroll view whose height is capped by the ScrollMaxHeight layout attribute. onMeasure passes an
 * AT_MOST spec of that size in place of the parent's height spec, so the view wraps its content up
 * to the cap and scrolls beyond it.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.belrebex.base.R;

public class MaxHeightScrollView extends ScrollView{
	
    private int maxHeight;

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode())
		    return;
		readAttributes(context, attrs);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (isInEditMode())
		    return;
		readAttributes(context, attrs);
	}
	
    /**
     * Reads the maximum height from the layout attributes
     */
    private void readAttributes(Context context, AttributeSet attrs)
    {
        if (attrs == null)
            return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // The default of 200 is in pixels. In edit mode, or without attrs, this never runs and
        // maxHeight stays 0.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_ScrollMaxHeight, 200);
        typedArray.recycle();
	}
	
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The parent's height spec is discarded. For example, with a 600 px cap, 400 px of content
        // measures 400, while 900 px of content gives a 600 px view that scrolls.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

}
