/*
 * Draws a section header over the top of a ListView and keeps it pinned while the list scrolls.
 * The adapter decides each position's state through getPinnedState and fills the header view
 * through configurePinnedHeader. onMeasure sizes the header with the list's own measure specs,
 * onLayout puts it at the top and calls updatePinnedHeader, and dispatchDraw draws it after the
 * rows so it sits above them. When the next header arrives, the current one is shifted up and
 * faded out in proportion.
 */
package com.belrebex.qoffice.biz.rolodex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

    private PinnedHeaderAdapter adapter;
    private View pinnedHeader;
    private int pinnedWidth;
    private int pinnedHeight;
    private boolean pinnedVisible;

    public interface PinnedHeaderAdapter {
        /**
         * Returns one of the following:
         * 0 - nothing pinned,
         * 1 - header pinned at the top
         * 2 - header pushing current one up
         */
        int getPinnedState(int position);
        void configurePinnedHeader(View v, int position, int alpha);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must also implement PinnedHeaderAdapter, or this cast throws
        // ClassCastException.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    /**
     * first is the adapter position of the first visible row; onLayout passes
     * getFirstVisiblePosition().
     */
    public void updatePinnedHeader(int first) {
        if (pinnedHeader == null) {
            return;
        }
        int maxAlpha = 255;
        switch (adapter.getPinnedState(first)) {
            case 0:
                pinnedVisible = false;
                break;
            case 1:
                adapter.configurePinnedHeader(pinnedHeader, first, maxAlpha);
                // Calling layout again only when the header has moved avoids a layout pass on
                // every scroll step.
                if (pinnedHeader.getTop() != 0) {
                    pinnedHeader.layout(0, 0, pinnedWidth, pinnedHeight);
                }
                pinnedVisible = true;
                break;
            case 2:
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                int headerHeight = pinnedHeader.getHeight();
                int y;
                int alpha;
                // The header is pushed up by the amount the first row's bottom falls short of it,
                // and fades in proportion. Example: header height 40 and first row bottom 30 give
                // y = -10 and alpha = 255 * 30 / 40 = 191.
                if (bottom < headerHeight) {
                    y = (bottom - headerHeight);
                    alpha = maxAlpha * (headerHeight + y) / headerHeight;
                } else {
                    alpha = maxAlpha;
                    y = 0;
                }
                adapter.configurePinnedHeader(pinnedHeader, first, alpha);
                if (pinnedHeader.getTop() != y) {
                    pinnedHeader.layout(0, y, pinnedWidth, pinnedHeight + y);
                }
                pinnedVisible = true;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedVisible) {
            // Drawing after super.dispatchDraw paints the header above the list rows.
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeader != null) {
            // Sets the header back to the top first, so updatePinnedHeader starts from a known
            // place after each layout.
            pinnedHeader.layout(0, 0, pinnedWidth, pinnedHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null) {
            // The header is measured with the list's own width and height specs, and the results
            // are cached for later layout calls.
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            pinnedWidth = pinnedHeader.getMeasuredWidth();
            pinnedHeight = pinnedHeader.getMeasuredHeight();
        }
    }

    public void setPinnedHeaderView(View view) {
        pinnedHeader = view;
        if (pinnedHeader != null) {
            // The fading edge is turned off while a header is pinned, so the top of the list is
            // not faded under it.
            setFadingEdgeLength(0);
        }
        // Requests a new layout so onMeasure and onLayout size and place the new header.
        requestLayout();
    }
}
