/*
 * A View that draws a 300-degree circular progress gauge: a background-colored track and, over it,
 * an arc whose sweep is proportional to progress/max. Colors and the stroke width (12 dp through
 * dipToPxTyped) are fixed at construction. setMax and setProgress update state, and setProgress
 * clamps the value and schedules a redraw with postInvalidate, so it can be called off the UI
 * thread.
 */
package com.belrebex.pedometer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

/**
 * 圆弧进度条
 */
public class PedometerProgress extends View {

    private int backgroundColor;//进度条背景颜色
    private int progressColor;//进度条颜色
    private int max = 100;
    private int progress = 80;
    private Paint paint;

    private RectF arcBounds = new RectF();
    private float strokeWidth;

    public PedometerProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PedometerProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();

        // 获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        backgroundColor = context.getResources().getColor(R.color.c_white_10);
        progressColor = context.getResources().getColor(R.color.c_a_orange);
        strokeWidth = CommonUtils.dipToPxTyped(context, 12);
        a.recycle();


    }


    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int center = getWidth() / 2;
        // Inset by half the stroke so the stroke's outer edge stays inside the view's width; the
        // circle is sized and centered from the width alone, at (w/2, w/2).
        int radius = (int) (center - strokeWidth / 2);
        arcBounds.set(center - radius, center - radius, center + radius, center + radius);

        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        //线性效果
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        // Android measures angles clockwise from 3 o'clock, so starting at 120° and sweeping 300°
        // leaves a 60° gap centered at the bottom.
        canvas.drawArc(arcBounds, 90 + 30, 300, false, paint);  //画背景圆弧

        paint.setColor(progressColor);
        // The 1f makes the division floating point: progress 80, max 100 gives 0.8 * 300 = 240°,
        // where integer division would give 0.
        float sweepAngle = progress * 1f / max * 300;   //根据进度画圆弧 
        if (sweepAngle > 0) {
            canvas.drawArc(arcBounds, 90 + 30, sweepAngle, false, paint);
        }

    }

    /**
     * Neither clamps the current progress nor redraws; setProgress afterwards brings progress into
     * the new range and refreshes.
     */
    public synchronized void setMax(int max) {
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        // Clamps to 0..max, e.g. -5 becomes 0 and 150 with max 100 becomes 100.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;

            postInvalidate();
        }

    }


}
