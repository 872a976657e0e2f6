/*
 * Draws a thin line across the full RecyclerView width at the bottom edge of each laid-out child,
 * on top of the item content, without reserving any space for it.
 */
package com.belrebex.qoffice.biz.navigation.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a black line below each child of the list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero offsets mean the line overlaps the top of the next item rather than pushing items
        // apart.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The paint is created on the first draw and reused for every later frame; its default
        // stroke width of zero draws a hairline.
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setColor(0xff000000);
        }
        final int left = 0;
        final int right = parent.getWidth();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line sits below the bottom margin, e.g. child bottom 200 with margin 8 draws at
            // y=208; only children currently attached are visited.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top;
            c.drawLine(left, top, right, bottom, dividerPaint);
        }
    }
}
