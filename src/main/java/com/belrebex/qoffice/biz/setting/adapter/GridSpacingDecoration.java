/*
 * Spaces items of a four-column grid with a 10-pixel top gap on every item and a 10-pixel left gap
 * on every item outside the first column.
 */
package com.belrebex.qoffice.biz.setting.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    // Four columns; the first column has no left spacing
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Example: position 5 gives column 1, so its left offset is 10, while positions 0, 4 and 8
        // fall in column 0 and get 0.
        int column = position % 4;
        outRect.top = 10;
        outRect.bottom = 0;
        outRect.right = 0;
        if (column == 0) {
            outRect.left = 0;
        } else {
            outRect.left = 10;
        }
    }
}
