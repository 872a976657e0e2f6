/*
 * Draws a column of stacked coloured bands, each labelled vertically with the first two characters
 * of the matching full_day string-array entry. The constructor reads start x, top margin and row
 * height from styled attributes. onMeasure sizes the view to 17 dp wide and three rows tall unless
 * the parent fixes the size. onDraw then fills the bands, using a width captured on the first
 * draw.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

/**
 * 日程显示的左侧全天布局
 *
 */

public class FullDayView extends View {
    /**
     * One colour per band by position; drawDayLabels indexes it with the full_day array's length.
     */
    private int[] dayColors = {getResources().getColor(R.color.c_b6bed1), getResources().getColor(R.color
            .c_70b5bed1), getResources().getColor(R.color.c_50b5bed1)};
    private float startX;
    private float topMargin;
    private float rowHeight;
    private float textSize;
    private Context context;
    private Paint textPaint;
    private Paint fillPaint;
    /**
     * Taken from getWidth on the first draw and never updated, so later width changes do not widen
     * the bands.
     */
    private float viewWidth;

    public FullDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FullDayView);
        // attributes by index: start x, top margin, row height
        startX = ta.getDimension(0, 0);
        topMargin = ta.getDimension(1,
                getResources().getDimension(R.dimen.calendar_time_margin));
        rowHeight = ta.getDimension(2,
                getResources().getDimension(R.dimen.calendar_time_height));
        ta.recycle();
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        textSize = getResources().getDimensionPixelSize(
                R.dimen.calendar_time_text_size);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(viewWidth==0)viewWidth=getWidth();
        drawDayLabels(canvas);
    }

    private void drawDayLabels(Canvas canvas) {
        // cellW is the left text inset, a fifth of the text size; baseY places the first character
        // just under half a row down.
        float cellW = textSize * .2f;
        float baseY = topMargin + rowHeight * .48f;
        String [] fullDays = getContext().getResources().getStringArray(R.array.full_day);

        for (int i = 0; i < fullDays.length; i++) {
            fillPaint.setColor(dayColors[i]);
            float startY = topMargin + rowHeight * i;
            canvas.drawRect(startX, startY, startX + viewWidth,
                    startY + rowHeight, fillPaint);
            // Each entry needs at least two characters. With topMargin 10, rowHeight 100 and
            // textSize 30, row 1's characters sit at baselines 158 and 188.
            canvas.drawText(fullDays[i].substring(0,1), startX + cellW, baseY
                    + rowHeight * i, textPaint);
            canvas.drawText(fullDays[i].substring(1,2), startX + cellW, baseY + textSize
                    + rowHeight * i, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w, h;
        // Preferred size is 17 dp wide by top margin plus three rows; EXACTLY takes the spec size
        // and AT_MOST caps the preference.
        w = CommonUtils.dipToPxTyped(context, 17);
        h = (int) (topMargin + rowHeight * 3);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            w = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            w = Math.min(w, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            h = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            h = Math.min(h, heightSize);
        }

        setMeasuredDimension(w, h);
    }
}
