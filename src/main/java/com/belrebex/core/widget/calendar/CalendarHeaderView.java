/*
 * Draws the row of weekday names above a calendar grid, one label centered in each of seven equal
 * columns. By default the labels come straight from the full_week array. setFirstDayOfWeek rotates
 * them once and reserves a blank left column, and resetWeekDays undoes both and redraws.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.sdcy.R;

public class CalendarHeaderView extends View {

    private Paint textPaint;
    private int baseline;
    private String[] weekDays;
    private float firstColumnOffset = 0f;

    public CalendarHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.calendar_header_text_size));
        textPaint.setAntiAlias(true);
        weekDays = getResources().getStringArray(R.array.full_week);
        textPaint.setColor(getResources().getColor(R.color.c_gray4));
        baseline = getResources().getDimensionPixelOffset(R.dimen.calendar_month_header_marginTop);
    }

    public void resetWeekDays() {
        firstColumnOffset = 0f;
        weekDays = getResources().getStringArray(R.array.full_week);
        invalidate();
    }

    /**
     * Rotation applies only while no offset is set, so a second call before resetWeekDays does
     * nothing; for example, firstDayOfWeek 1 gives array[0]=weekDays[1] through
     * array[6]=weekDays[0].
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        if (firstColumnOffset != 0f) {
            return;
        }
        firstColumnOffset = getResources().getDimension(R.dimen.calendar_time_width);
        String[] array = new String[7];
        for (int i = 0; i < weekDays.length; i++) {
            array[i] = weekDays[(firstDayOfWeek + i) % weekDays.length];
        }
        weekDays = array;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Columns share the width left after the offset, and each label is centered by half of the
        // spare space in its column; the baseline is a fixed y from resources.
        float columnWidth = (getWidth() - firstColumnOffset) / 7;
        for (int i = 0; i < weekDays.length; i++) {
            float startPadding = firstColumnOffset + i * columnWidth + (columnWidth - textPaint.measureText(weekDays[i])) / 2;
            // Labels equal to these two strings are drawn in gray4 and all others in black; the
            // color is set for every label because the paint is shared.
            if ("周六".equals(weekDays[i]) || "周日".equals(weekDays[i])) {
                textPaint.setColor(getResources().getColor(R.color.c_gray4));
            } else {
                textPaint.setColor(getResources().getColor(R.color.c_black));
            }
            canvas.drawText(weekDays[i], startPadding, baseline, textPaint);
        }
    }
}
