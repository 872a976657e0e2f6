/*
 * Arranges the visible children in rows, left to right, and starts a new row when the next child
 * plus its margins would pass the width inside the padding. onMeasure and onLayout apply the same
 * wrapping rule, so the measured size matches the rows laid out, and onLayout uses the sizes
 * measured in onMeasure. Children that are GONE take no space. Margins come from
 * MarginLayoutParams, which the layout-params overrides give every child.
 */
package com.belrebex.component.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits.
 * {@link #lines} holds the children of each line after the last layout.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt from scratch on every onLayout, so it is empty before the first layout.
     */
    protected List<List<View>> lines = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test stops a child wider than the whole row from leaving an empty
            // row behind; such a child sits alone on the current row instead. Example: with
            // maxWidth 100 and children 60 and 50 wide, 60 + 50 > 100, so the second child starts
            // row two.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is taken as given. Otherwise the content width is capped at the offered
        // size, except that an offered size of 0 leaves the content width as it is.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(width, widthSize == 0 ? width : widthSize),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Uses the same wrap test as onMeasure, but against the final width; each finished row
            // is stored in lines before a new one starts.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                lines.add(line);
                line = new ArrayList<>();
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The x position is the padding plus the widths, margins included, of the earlier
            // children on the row, then this child's left margin. Children are top-aligned within
            // their row.
            int left = getPaddingLeft() + lineWidth + lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The wrap test never closes the last row, so it is added here; with no visible children
        // nothing is added.
        if (!line.isEmpty()) {
            lines.add(line);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Accepting only MarginLayoutParams keeps the casts in onMeasure and onLayout valid,
        // because ViewGroup converts other params through generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
