/*
 * Paints the seek bar's round handle as three concentric circles around a centre whose x the bar
 * updates before each draw.
 */
package com.belrebex.base.core.widget.task;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belrebex.base.R;

public class SeekThumb {

    private int radius;
    private int centerX;
    private int centerY;
    private int fillColor;
    private int strokeWidth;
    private int strokeColor;
    private Paint paint;
    private Resources resources;

    public SeekThumb(int radius, int centerX, int fillColor, int strokeColor, int centerY, int strokeWidth, Resources resources) {
        this.radius = radius;
        this.centerX = centerX;
        this.strokeWidth = strokeWidth;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.centerY = centerY;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.resources = resources;
    }

    /**
     * The one Paint has its style and colour reset for each pass: a fill and an outline at radius
     * - 3, then a 2 px grey ring at radius - 2; with radius 20 those circles are 17 and 18.
     */
    void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(centerX,centerY,radius - 3,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX,centerY,radius - 3,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(resources.getColor(R.color.c_gray3));
        paint.setStrokeWidth(2);
        canvas.drawCircle(centerX,centerY,radius - 2,paint);
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }
}
