/*
 * A FlexboxLayoutManager that never scrolls horizontally and measures at most 242 dp wide,
 * whatever width the parent offers.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.belrebex.base.core.utils.CommonUtils;

public class MFlexboxLayoutManager extends FlexboxLayoutManager {
    public MFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        // The parent's width spec is replaced with AT_MOST 242 dp, so items wrap within that
        // width; heightSpec passes through unchanged.
        super.setMeasuredDimension(childrenBounds, View.MeasureSpec.makeMeasureSpec(CommonUtils.dpToPx(242f), View.MeasureSpec.AT_MOST), heightSpec);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
