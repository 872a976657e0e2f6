/*
 * Draws the seek bar's thumb as one of five drawable bitmaps, chosen by a level index, at a
 * settable x and a fixed y. setLevel decodes the bitmap only when the level changes, and
 * drawIndicator paints it. The bitmap starts null, so setLevel must run before the first
 * drawIndicator, as PedometerSectionSeekBar.onDraw does.
 */
package com.belrebex.pedometer.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belrebex.pedometer.R;

/**
 * 指示器绘制
 */

public class IndicatorRenderer {


    private Paint paint;
    private int radius;

    private int positionX;
    private int positionY;
    private Bitmap bitmap;
    /**
     * Starts at -1, outside the valid range 0 to 4, so the first setLevel with any valid index
     * always decodes a bitmap.
     */
    private int level = -1;
    private int[] levelResIds = {R.drawable.pedometer_indicator_1, R.drawable.pedometer_indicator_2, R.drawable.pedometer_indicator_3, R.drawable.pedometer_indicator_4, R.drawable.pedometer_indicator_5};
    private Resources resources;

    public IndicatorRenderer(int radius, int positionX, int indicatorColor, int shadowColor, int positionY, int level, Resources resources) {
        this.radius = radius;
        this.positionX = positionX;
        this.positionY = positionY;

        paint = new Paint();
        paint.setAntiAlias(true);
        this.resources = resources;
    }

    void drawIndicator(Canvas canvas) {

        // The top-left corner is offset by radius from the center point, so the bitmap is centered
        // there when its width and height equal 2 * radius.
        canvas.drawBitmap(bitmap, positionX - radius, positionY - radius, paint);
    }

    public void setLevel(int level) {
        if (this.level != level) {
            this.level = level;
            // Level indexes levelResIds directly, so it must be 0 to 4; decoding only on a change
            // avoids building a new bitmap every frame.
            this.bitmap = BitmapFactory.decodeResource(resources, levelResIds[level]);
        }
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }
}
