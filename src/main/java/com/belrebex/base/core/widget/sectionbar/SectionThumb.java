/*
 * Holds the thumb's position and colours and paints it as a white disc with a gray ring; only the
 * x centre changes after construction, through setCenterX.
 */
package com.belrebex.base.core.widget.sectionbar;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belrebex.base.R;

public class SectionThumb {
    private int centerX;
    private int centerY;
    private int fillColor;
    private int strokeColor;
    private int radius;
    private Paint paint;

    public SectionThumb(int radius, int centerX, int centerY, Resources res){
        this.centerX = centerX;
        this.centerY = centerY;
        this.fillColor = res.getColor(R.color.c_white);
        this.strokeColor = res.getColor(R.color.c_gray3);
        this.radius = radius;
        this.paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // The ring is stroked over the same circle after the fill, so with a 2 px stroke it
        // straddles the disc's edge.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(strokeColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void setCenterX(int pos) {
        centerX = pos;
    }
}
