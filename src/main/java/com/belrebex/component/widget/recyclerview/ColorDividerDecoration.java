/*
 * Reserves the divider's space in getItemOffsets and paints into that space in onDraw. Both use
 * the same last-item check and the same direction, read from the layout manager at each call, so
 * the painted rectangle fills exactly the gap.
 */
package com.belrebex.component.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid divider of the given thickness and colour after every item (after the last too, unless
 * setShowLastDivider(false)): below the item in a vertical list, to its right in a horizontal one.
 * An inset keeps the line that far from the list's start edge.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    /**
     * Applied only at the start edge: the left of a vertical list's divider, the top of a
     * horizontal one.
     */
    private final int inset;
    private final Paint paint = new Paint();
    private boolean showLastDivider = true;

    public ColorDividerDecoration(Context context, int orientation, int size, int color) {
        this(context, orientation, size, color, 0);
    }

    public ColorDividerDecoration(Context context, int orientation, int size, int color, int inset) {
        this.size = size;
        this.inset = inset;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Horizontal only when the manager scrolls sideways and not vertically; otherwise,
        // including with no manager, dividers go below items.
        return manager != null && manager.canScrollHorizontally() && !manager.canScrollVertically();
    }

    private boolean skips(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Only when the last divider is hidden: skips the item at the last adapter position, or
        // every item if there is no adapter. With 5 items, the view at position 4 gets no gap and
        // no line.
        return !showLastDivider && (adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (skips(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            // size pixels of space to the right of the item; onDraw paints exactly there.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        // Only attached children are visited, so only on-screen dividers are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skips(child, parent)) {
                continue;
            }
            if (horizontal) {
                // Spans from the child's right edge to size pixels past it, and from its top plus
                // inset to its bottom.
                c.drawRect(child.getRight(), child.getTop() + inset, child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft() + inset, child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
