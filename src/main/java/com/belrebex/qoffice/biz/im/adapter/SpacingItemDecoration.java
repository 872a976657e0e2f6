/*
 * Draws a one-pixel grey frame around each RecyclerView item: getItemOffsets reserves the space on
 * every side and onDraw fills it behind the item with the c_gray2 colour.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.sdcy.R;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 1;

    private Paint paint = new Paint();

    public SpacingItemDecoration(Context context) {
        paint.setColor(context.getResources().getColor(R.color.c_gray2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            // Each rectangle extends the child's bounds by spacing on each side; onDraw runs
            // before the items are drawn, so an opaque item covers the middle and leaves the
            // margins as lines, two neighbours' margins making a 2-pixel line between them.
            c.drawRect(child.getLeft() - spacing, child.getTop()-spacing, child.getRight()+spacing, child.getBottom()+spacing, paint);
        }
    }
}
