/*
 * Draws a ring arc, clockwise from the top, whose length is progress out of max. Its colour and
 * stroke width come from attributes, defaulting to a colour resource and 12dp. setProgress clamps
 * the value, stores it and requests a redraw that may come from any thread. setVisibility resets
 * progress to max, so the ring is full after each visibility change.
 */
package com.belrebex.core.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

public class RingProgressView extends View {
    private int max = 100;
    /**
     * Starts equal to max, so a new view draws a full ring.
     */
    private int progress = 100;
    private int ringColor;
    private float ringWidth;

    private Paint paint;
    private RectF rect;

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingProgressView);
        ringColor = a.getColor(R.styleable.RingProgressView_ringColor, context.getResources().getColor(R.color.c_white_10));
        ringWidth = a.getDimension(R.styleable.RingProgressView_ringWidth, CommonUtils.dipToPxTyped(context, 12));
        a.recycle();


        paint = new Paint();
        rect = new RectF();
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        // Round caps extend each arc end by half the stroke width beyond the swept angle.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    public synchronized int getMax() {
        return this.max;
    }

    public synchronized int getProgress() {
        return this.progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is sized from the width alone and centred at (centre, centre). The radius is
        // inset by half the stroke so the stroke stays inside the view: width 200 and ringWidth 12
        // give radius 94 and a rect from 6 to 194.
        int centre = getWidth() / 2;
        int radius = (int) (centre - ringWidth / 2);
        rect.set(centre - radius, centre - radius, centre + radius, centre + radius);
        // For example, progress 25 of max 100 gives 0.25 and a 90-degree sweep starting at -90,
        // the top of the circle.
        float percent = (float)progress / (float)max;
        float sweep = 360 * percent;
        // A sweep that is not positive is skipped, so progress 0 draws nothing.
        if(sweep > 0){
            canvas.drawArc(rect, -90, sweep, false, paint);
        }
    }

    public synchronized void setMax(int max) {
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        // Values are clamped to 0..max before they are stored; postInvalidate lets this be called
        // off the UI thread.
        if (progress < 0)
            progress = 0;

        if (progress > max)
            progress = max;

        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change, whether showing or hiding, first fills the ring.
        setProgress(getMax());
        super.setVisibility(visibility);
    }
}
