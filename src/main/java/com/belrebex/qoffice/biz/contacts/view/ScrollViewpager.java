/*
 * ViewPager whose scrolling can be switched off. While disabled, scrollTo calls are dropped, so
 * drags and animated page moves, which ViewPager makes through scrollTo, leave the pages where
 * they are.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ScrollViewpager extends ViewPager {

    //设置ViewPager是否可以滑动，默认是可以滑动的
    private boolean scrollEnabled = true;

    public ScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 仅在允许滑动时才滚动
    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled) {
            super.scrollTo(x, y);
        }
    }

    /**
     * 设置ViewPager能否滑动
     */
    public void setScanScroll(boolean scroll) {
        scrollEnabled = scroll;
    }
}
