/*
 * Draws a filled triangle that spans the view's full bounds. It serves as the arrow of the tips
 * bubble. Direction and color come from XML attributes and are fixed after construction: direction
 * 1 points down, any other value points up, and the color defaults to the brand color. The Path
 * object is kept between draws and rebuilt from the current size each time.
 */
package com.belrebex.base.core.widget.tipsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.R;

public class TriangleView extends View {

    private Paint paint;

    private Path path;

    private int color;

    private int direction;

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        direction = ta.getInt(R.styleable.TriangleView_trv_direction, 0);
        // The fallback color is resolved even when the attribute is set, because it is computed as
        // the argument to getColor.
        color = ta.getColor(R.styleable.TriangleView_trv_color, getResources().getColor(R.color.c_brand));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        // Clearing the path stops segments from earlier draws, or from an older size, from piling
        // up.
        path.reset();
        if (direction == 1) {
            path.moveTo(0, 0);
            // For w = 20 and h = 10 the points are (0, 0), (10, 10) and (20, 0): a downward apex
            // at bottom center. The integer division rounds an odd width down.
            path.lineTo(w / 2, h);
            path.lineTo(w, 0);
        } else {
            path.moveTo(0, h);
            path.lineTo(w / 2, 0);
            path.lineTo(w, h);
        }

        path.close();
        canvas.drawPath(path, paint);
    }
}
