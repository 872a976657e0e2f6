/*
 * List view whose height is capped by the ListMaxHeight layout attribute. onMeasure passes an
 * AT_MOST spec of that size in place of the parent's height spec, so the list is as tall as its
 * content up to the cap.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.belrebex.base.R;

public class MaxHeightListView extends ListView {
	
    private int maxHeight;

	public MaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode())
		    return;
		readAttributes(context, attrs);
	}

	public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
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

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightListView);
        // The default of 200 is in pixels. In edit mode, or without attrs, this never runs and
        // maxHeight stays 0.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightListView_ListMaxHeight, 200);
        typedArray.recycle();
	}
	
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The parent's height spec is discarded. For example, a 600 px cap lets 400 px of rows
        // measure 400, while 900 px of rows are limited to 600.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

}
