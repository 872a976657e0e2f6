/*
 * Draws a ring in roundColor and, over it, an arc or filled wedge from the top covering the
 * remaining part of max, which is max minus progress. Attributes are read by styleable index;
 * style 0 draws a stroked arc and style 1 a filled wedge. setProgress both stores the value and
 * controls visibility: the view is hidden at 0 or at or above max, and shown only in between. The
 * colour and size setters only store values, which take effect on the next draw.
 */
package com.belrebex.core.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.sdcy.R;

public class RoundProgressBar extends View {
    // 画笔对象
    private Paint                 paint;

    // 圆环颜色
    private int                         roundColor;

    // 圆环进度颜色
    private int                         roundProgressColor;

    // 文字的颜色
    private int                         textColor;

    // 文字的大小
    private float                       textSize;

    // 圆环的宽度
    private float                       roundWidth;

    // 最大进度
    private int                         max;

    // 当前进度
    private int                         progress;

    // 进度的风格，实心或者空心
    private int                         style;

    public RoundProgressBar(Context context, AttributeSet attrs){
        super(context,attrs,0);
        paint = new Paint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // Attributes are read by position in the RoundProgressBar styleable; the numeric defaults
        // for text size and ring width are raw pixels.
        roundColor = typedArray.getColor(3, getResources().getColor(R.color.transparent));
        roundProgressColor = typedArray.getColor(4,Color.GREEN);
        textColor = typedArray.getColor(6,Color.GREEN);
        textSize = typedArray.getDimension(1, 15);
        roundWidth = typedArray.getDimension(5, 5);
        // max defaults to 0, so every setProgress call hides the view until setMax is given a
        // positive value.
        max = typedArray.getInteger(2, 0);
        style = typedArray.getInt(9, 0);
        typedArray.recycle();
    }

    private RectF oval = new RectF();

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int centre = getWidth() / 2; // 获取圆心的x坐标
        // The stroke is centred on the radius, so half the width plus a 2px margin is taken off.
        // Width 100 and roundWidth 5 give centre 50 and radius (int)47.5 - 2 = 45.
        int radius = (int) (centre - roundWidth / 2) - 2; // 圆环的半径
        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        // 设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(roundProgressColor); // 设置进度的颜色

        // The arc bounds sit 1px outside the ring radius on every side, e.g. 4 to 96 for the
        // radius 45 case.
        oval.left = centre - radius - 1;
        oval.top = centre - radius - 1;
        oval.right = centre + radius + 1;
        oval.bottom = centre + radius + 1;
        // Any style value other than 0 or 1 draws only the base ring.
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                // A zero max is drawn as a zero sweep, so there is no division by zero.
                if(max == 0){
                    canvas.drawArc(oval, -90, 0, false, paint); // 根据进度画圆弧
                }else{
                    // The sweep shrinks as progress rises and uses integer math: max 60 and
                    // progress 15 give 360 * 45 / 60 = 270 degrees, clockwise from the top.
                    canvas.drawArc(oval, -90, 360 * (max - progress) / max, false, paint); // 根据进度画圆弧
                }

                break;
            case 1:
                // With useCenter true, the arc is closed through the centre, giving a pie wedge.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(max == 0){
                    canvas.drawArc(oval, -90, 0, true, paint); // 根据进度画圆弧
                }else{
                    canvas.drawArc(oval, -90, 360 * (max - progress) / max, true, paint); // 根据进度画圆弧
                }
                break;
        }
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // At or beyond max, or at 0, the view is hidden and the stored progress keeps its old
        // value. Progress is stored and redrawn only when 0 < progress < max.
        if (progress >= max) {
            setVisibility(GONE);
            return;
        } else if (progress == 0){
            setVisibility(GONE);
            return;
        }else{
            setVisibility(VISIBLE);
        }

        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

}
