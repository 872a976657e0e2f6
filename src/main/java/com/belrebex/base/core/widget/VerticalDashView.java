/*
 * Draws a vertical dashed line down the horizontal centre of the view: 1 dp thick, 3 dp dashes
 * with 3 dp gaps, in the colour of the vdv_color attribute, defaulting to c_gray2. onLayout stores
 * the view's edges, and onDraw uses their width and height to place and size the line.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.belrebex.base.R;

public class VerticalDashView extends View {

    private Paint dashPaint;
    private Rect bounds;

    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //需要关闭硬件加速，不然虚线不显示
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        float line = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);
        float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalDashView);
        // The attribute array is recycled right after the one colour is read, because nothing else
        // is taken from it.
        int color = ta.getColor(R.styleable.VerticalDashView_vdv_color, getResources().getColor(R.color.c_gray2));
        ta.recycle();

        dashPaint = new Paint();
        dashPaint.setColor(color);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(strokeWidth);
        dashPaint.setAntiAlias(true);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{line, space}, 0));

        bounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the size from bounds is used: left 100 and right 140 give a centre of 20 in the
        // view's own coordinates, and the line runs from 0 to the view height.
        float centerX = (bounds.right - bounds.left) / 2.0F;
        canvas.drawLine(centerX, 0, centerX, 0 + bounds.bottom - bounds.top, dashPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These edges are in parent coordinates, and onDraw uses only their differences, so the
        // view's position does not affect the line.
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
    }
}
