/*
 * Draws a 1dp line in the c_gray2 colour across the full width of a RecyclerView, above each
 * visible child. getItemOffsets reserves a 1dp gap above every item. onDraw strokes the line
 * centred on the y of the child's top edge minus its top margin, which is the lower edge of that
 * gap.
 */
package com.belrebex.qoffice.biz.persondetail.adapter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Activity        activity;
    private Paint         paint;

    public DividerDecoration(Activity activity) {
        this.activity = activity;
        paint = new Paint();
        paint.setStrokeWidth(CommonUtils.dipToPxTyped(activity,1));
        paint.setColor(activity.getResources().getColor(R.color.c_gray2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // This applies to every position, including the first, so the list also gets a gap
            // above its first item.
            outRect.top = CommonUtils.dipToPxTyped(activity,1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited. onDraw runs before the children are drawn, so a
        // child's own background can cover the lower half of the centred stroke.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            float dividerTop = child.getTop() - layoutParams.topMargin ;
            float dividerLeft = 0;
            float dividerRight = parent.getWidth();
            c.drawLine(dividerLeft, dividerTop, dividerRight, dividerTop, paint);
        }
    }
}
