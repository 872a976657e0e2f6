/*
 * Draws one colour swatch as a filled circle of the configured radius, centred in the view. While
 * selected, it also draws an outline ring of the same colour behind the fill. The radius, colour
 * and initial selected state come from XML attributes. The ring radius is recomputed on every
 * resize, and setThisSelected redraws only when the state really changes.
 */
package com.belrebex.qoffice.biz.richtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

public class ColorSelectItem extends View {

    /**
     * Ring thickness in pixels; it is also used to inset the ring so the whole stroke stays inside
     * the view.
     */
    private int strokeWidth = CommonUtils.dpToPx(1.0F);
    private int radius;
    private int color;
    private int centerX;
    private int centerY;
    private int strokeRadius;
    private Paint strokePaint;
    private Paint fillPaint;
    private boolean selected = false;

    public ColorSelectItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaints() {
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected) {
            canvas.drawCircle(centerX, centerY, strokeRadius, strokePaint);
        }
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;

        // Only the width is used, so on a non-square view the ring follows the width. A stroke is
        // centred on its path, so insetting by one full stroke width keeps its outer edge inside:
        // for w = 60 and a 3 px stroke, radius 27 puts the outer edge at 28.5, within the 30 px
        // half-width.
        strokeRadius = (w - 2 * strokeWidth) / 2;
    }

    public void setThisSelected(boolean selected) {
        // An unchanged state returns early to skip a redundant redraw; postInvalidate also allows
        // this call from a non-UI thread.
        if (selected == this.selected) {
            return;
        }
        this.selected = selected;
        postInvalidate();
    }

    public ColorSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ColorSelectItem);

        // styleable indices: 1 = radius, 0 = color, 2 = selected
        radius = t.getDimensionPixelSize(1, CommonUtils.dpToPxDefault(9));
        color = t.getColor(0, getResources().getColor(R.color.c_black));
        selected = t.getBoolean(2, false);

        t.recycle();

        initPaints();
    }

}
