package com.belrebex.qoffice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A row of items that scrolls sideways, with a gap between items.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The gap between two items, in pixels. */
    public void setDividerWidth(int width) {
        setSpacing(width);
    }
}
