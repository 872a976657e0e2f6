/*
 * A plain LinearLayout subclass that adds only the two constructors used for XML inflation, with
 * no state or behaviour of its own.
 */
package com.belrebex.qoffice.biz.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RichPanelMore extends LinearLayout {


    public RichPanelMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichPanelMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
