/*
 * Draws and spaces divider lines between the cells of a RecyclerView laid out by a
 * GridLayoutManager or StaggeredGridLayoutManager. getItemOffsets reserves room around each item:
 * it splits dividerWidth across the columns of a row and adds dividerHeight below each row.
 * onDrawOver then paints one ColorDrawable into those gaps after the children are drawn. Both
 * paths share getSpanCount and isLastRowItem to find the bottom row, and the includeEdge and
 * hasLastDivider flags decide whether strips appear below the last row and above the first
 * attached row. Instances come only from the nested Builder, because the constructor is private.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * When true, drawHorizontalDividers also paints a strip at the top of the first spanCount
     * attached children; it is set from Builder.setShowLastDivider.
     */
    private boolean hasLastDivider;

    private Drawable divider;
    private int dividerHeight;
    private int dividerWidth;
    private boolean includeEdge;

    /**
     * The top offset is always 0, because the strip under each item provides the vertical gap.
     * childCount here is the adapter's total item count, so the last-row test uses data positions
     * rather than attached views.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        int adapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();
        // A negative layout position leaves outRect as it was passed in, so the item gets no extra
        // space.
        if (adapterPosition < 0) {
            return;
        }
        // item position
        int column = adapterPosition % spanCount;
        //为保证分割均匀，每一列间的分割线为：(X-i*(X/N)), X为总宽度，i为当前列，N为span总数
        int left = dividerWidth * column / spanCount;
        // Worked example with dividerWidth 30 and 3 spans: column 0 gets left 0 and right 20,
        // column 1 gets left 10 and right 10, and column 2 gets left 20 and right 0. Every item
        // gives up 20 px of width, and each gap between neighbours adds up to 30.
        int right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        // Below the last row the space is dividerHeight only when includeEdge is set; every other
        // row always gets dividerHeight.
        int bottom = isLastRowItem(parent, adapterPosition, spanCount,
                childCount) ? (includeEdge ? dividerHeight : 0) : dividerHeight;
        outRect.set(left, 0, right, bottom);
    }

    /**
     * Drawing happens after the children, so the strips appear on top of any item content that
     * overlaps the gaps.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    /**
     * Unlike getItemOffsets, i is the index among attached children and childCount is the attached
     * count, so the last-row check here is relative to the children currently laid out.
     */
    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (!isLastRowItem(parent, i, spanCount, childCount) || includeEdge) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        childView.getLayoutParams();
                int left = childView.getLeft() - params.leftMargin;
                int right = childView.getRight() + params.rightMargin;
                int top = childView.getBottom() + params.bottomMargin;
                // The strip spans the child's width including horizontal margins and starts just
                // below its bottom margin, filling the space reserved by getItemOffsets.
                int bottom = top + dividerHeight;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                // Only the first spanCount attached children get a second strip placed at their
                // top, and only when hasLastDivider is set.
                if (i >= getSpanCount(parent) || !hasLastDivider) {
                    continue;
                }
                left = childView.getLeft() - params.leftMargin;
                right = childView.getRight() + params.rightMargin;
                top = childView.getTop() + params.bottomMargin;
                bottom = top + dividerHeight;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(childView);
            int position = holder.getAdapterPosition();
            // The last cell of each row, by adapter position, gets no right-hand strip; with 4
            // spans that is positions 3, 7, 11 and so on.
            if ((position + 1) % spanCount == 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();

            int top = childView.getTop() - params.topMargin;
            // The strip extends dividerHeight past the child's bottom so it also covers the
            // crossing with the horizontal strip below.
            int bottom = childView.getBottom() + params.bottomMargin + dividerHeight;
            int left = childView.getRight() + params.rightMargin;
            int right = left + dividerWidth;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Example with spanCount 4: childCount 10 gives lastRowCount 2, so positions 8 and 9 are in
     * the last row; childCount 8 divides evenly, so positions 4 to 7 are.
     */
    private boolean isInLastRow(int childPosition, int spanCount, int childCount) {
        int lastRowCount = childCount % spanCount;
        if (lastRowCount == 0) {
            if (childPosition >= childCount - spanCount) {
                return true;
            }
        } else if (childPosition >= childCount - lastRowCount) {
            return true;
        }
        return false;
    }

    /**
     * Only grid and staggered grid managers are recognised; any other manager yields false, so
     * every item keeps its bottom divider.
     */
    private boolean isLastRowItem(RecyclerView parent, int childPosition, int spanCount,
            int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isInLastRow(childPosition, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isInLastRow(childPosition, spanCount, childCount);
            } else {
                // For a horizontal staggered grid the test instead marks the last item of each
                // span group, for example positions 2, 5 and 8 with 3 spans.
                if ((childPosition + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private int getSpanCount(RecyclerView parent) {
        // Returns -1 when the layout manager is neither kind of grid.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    private GridDividerItemDecoration(int dividerHeight, int dividerWidth, int dividerColor,
            boolean includeEdge, boolean lastDivider) {
        this.dividerHeight = dividerHeight;
        this.includeEdge = includeEdge;
        this.dividerWidth = dividerWidth;
        divider = new ColorDrawable(dividerColor);
        this.hasLastDivider = lastDivider;
    }

    public static class Builder {
        private Resources resources;
        private boolean includeEdge;
        private int dividerWidth;
        private int dividerHeight;
        private int color;
        private Context context;
        private boolean showLastDivider;

        /**
         * Defaults are includeEdge true, zero width and height, white colour and no extra top
         * strip, since showLastDivider starts false.
         */
        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            this.includeEdge = true;
            this.dividerWidth = 0;
            this.dividerHeight = 0;
            this.color = Color.WHITE;
        }

        /**
         * COMPLEX_UNIT_PX makes applyDimension return the value unchanged, so the height is in
         * pixels; the int cast drops the fraction, so 1.7 becomes 1.
         */
        public Builder setHeight(float height) {
            this.dividerHeight = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_PX, height,
                            resources.getDisplayMetrics());
            return this;
        }

        /**
         * Uses the same pixel conversion and truncation as setHeight.
         */
        public Builder setWidth(float width) {
            this.dividerWidth = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_PX, width,
                            resources.getDisplayMetrics());
            return this;
        }

        public Builder setShowLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Resolves the colour resource through the builder's Context and stores it via setColor.
         */
        public Builder setColorRes(int colorId) {
            setColor(ContextCompat.getColor(context, colorId));
            return this;
        }

        public GridDividerItemDecoration build() {
            return new GridDividerItemDecoration(dividerHeight, dividerWidth,
                    color, includeEdge, showLastDivider);
        }
    }
}
