/*
 * Draws a rounded, optionally bordered background behind its text, like a tag chip. The
 * constructors read background color, corner radius, border color and border width from XML into
 * fields and build the paints once. onDraw then fills the background, strokes the border and lets
 * the superclass paint the text on top. The paints stay null in the layout editor or without
 * attributes, so then only the text is drawn.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

public class TagTextView extends AppCompatTextView {

    private int bgColor;
    private int bgCorner;
    private int borderWidth;
    private int borderColor;

    private Paint bgPaint;
    private Paint borderPaint;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor initAttributes is skipped entirely, so no paints are built and
        // neither the default padding nor the centered gravity is applied.
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    /**
     * Unset attributes fall back to the c_brand color, a 2dp corner, a transparent border color
     * and a zero border width.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagTextView);

            bgColor = typedArray.getColor(R.styleable.TagTextView_bgColor,
                    getResources().getColor(R.color.c_brand));
            bgCorner = typedArray.getDimensionPixelSize(R.styleable.TagTextView_bgCorner, CommonUtils.dpToPxDefault(2));
            borderColor = typedArray.getColor(R.styleable.TagTextView_borderColor,
                    getResources().getColor(R.color.transparent));
            borderWidth = typedArray.getDimensionPixelSize(R.styleable.TagTextView_borderWidth, 0);
            typedArray.recycle();

            bgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(bgColor);

            // A border paint exists only for a positive width, so a width of 0 leaves borderPaint
            // null and onDraw draws no stroke.
            if (borderWidth > 0) {
                borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setAntiAlias(true);
                borderPaint.setDither(true);
                borderPaint.setColor(borderColor);
                borderPaint.setStrokeWidth(borderWidth);
            }
        }

        // Any side whose padding is 0, whether unset or set to 0 in XML, becomes 1dp vertically or
        // 4dp horizontally; non-zero padding is kept.
        int paddingTop = getPaddingTop();
        if (paddingTop == 0) {
            paddingTop = CommonUtils.dpToPxDefault(1);
        }
        int paddingBottom = getPaddingBottom();
        if (paddingBottom == 0) {
            paddingBottom = CommonUtils.dpToPxDefault(1);
        }
        int paddingLeft = getPaddingLeft();
        if (paddingLeft == 0) {
            paddingLeft = CommonUtils.dpToPxDefault(4);
        }
        int paddingRight = getPaddingRight();
        if (paddingRight == 0) {
            paddingRight = CommonUtils.dpToPxDefault(4);
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (bgPaint != null) {
            canvas.drawRoundRect(rectF, bgCorner, bgCorner, bgPaint);
        }
        if (borderPaint != null) {
            // A stroke is centered on its path, so insetting the rect by half the width keeps the
            // whole border inside the view. For example, width 4 gives an inset of 2 and an outer
            // edge at 0; the integer division truncates odd widths, so 3 gives 1.
            rectF = new RectF(borderWidth / 2, borderWidth / 2,
                    getMeasuredWidth() - borderWidth / 2,
                    getMeasuredHeight() - borderWidth / 2);
            canvas.drawRoundRect(rectF, bgCorner, bgCorner, borderPaint);
        }
        // Runs last so the text paints over the background and the border.
        super.onDraw(canvas);
    }
}
