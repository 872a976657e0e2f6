package com.belrebex.base.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab host of the main screen: a tab host whose tabs hold fragments.
 */
@SuppressWarnings("deprecation")
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {
    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
