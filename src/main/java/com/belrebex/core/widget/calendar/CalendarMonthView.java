/*
 * Draws a month grid straight onto the canvas through CalendarBaseView and turns touches into grid
 * indices. Grid index i, counted from 1, is the day gridStartMillis + (i − 1) days, drawn at
 * column (i − 1) % 7 and row (i − 1) / 7. drawContent walks dayCount days, drawing each day's
 * number, festival or lunar text, selection style and work mark, then adds event dots on top.
 * Selection is kept as grid indices in the inherited markedDays set; onItemClick,
 * setSelectedDayByCal and selectFirstDay replace it and notify the listener. setCal and
 * setCellHeight must be called before measuring, drawing or hit-testing, since all three read
 * calendarConfig and cellHeight.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.DateFormatter;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.main.MonthData;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.Map;

public class CalendarMonthView extends CalendarBaseView implements CalendarPageController {
    /**
     * Static, so every constructor call overwrites the one value shared by all instances.
     */
    private static int defaultTextColor;

    /**
     * When true, onMeasure uses six rows instead of the configured weekRows.
     */
    private boolean large;
    private float dayTextWidth;
    // 节日的实际宽度
    private float festivalTextWidth;

    private MonthData monthData;

    private float dayRowY;
    // x轴中心点
    private float dayCenterX;
    // 选中日期x坐标
    private float selectedTextX;
    // 选中日期y坐标
    private float selectedTextY;
    private MonthRange calendarConfig;

    private PageChangeListener pageChangeListener;
    /**
     * Column width, equal to the view width / 7. It is computed in drawContent and also used by
     * hitTestIndex and drawEventDot.
     */
    private float cellWidth2;
    private Map<Integer, String> festivalMap;
    // 选中日期节日x坐标
    private float selectedFestivalX;
    // 每一个单元格的高度
    private float cellHeight;

    public CalendarMonthView(Context context) {
        super(context);
        initPaint();
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Sets the inherited cellWidth to half of the lunar font's line height; for example, bottom −
     * top = 30 gives 15. Text positioning later uses it as a vertical offset between the day
     * number and the festival line.
     */
    private void initPaint() {
        defaultTextColor = this.getResources().getColor(R.color.c_gray4);
        Paint.FontMetricsInt festivalMetricsInt = lunarPaint.getFontMetricsInt();
        cellWidth = (festivalMetricsInt.bottom - festivalMetricsInt.top) / 2;
        lunarPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void setTipsMap(Map<Integer, String> tipsMap) {
        this.festivalMap = tipsMap;
        this.invalidate();
    }

    /**
     * Day 1 sits at grid index firstWeekday + 1, so firstWeekday acts as the number of leading
     * days from the previous month. With firstWeekday = 3, the selected index is 4, which is
     * column 3 of row 0.
     */
    @Override
    public void selectFirstDay() {
        markedDays.clear();
        markedDays.add(calendarConfig.firstWeekday + 1);
        invalidate();
        Calendar calendar = DateUtils.getCalendar();
        calendar.set(calendarConfig.year, calendarConfig.month, 1);
        if (listener != null) {
            listener.onDayClick(CalendarMonthView.this, calendar);
        }
    }

    @Override
    public void setMonthData(MonthData monthData) {
        if (this.monthData == null) {
            this.monthData = monthData;
        } else {
            this.monthData.setHasEventDay(monthData.getHasEventDay());
            this.monthData.setFestivals(monthData.getFestivals());
            if (monthData.getTipsMap() != null) {
                this.monthData.setTipsMap(monthData.getTipsMap());
            }
        }
        invalidate();
    }

    @Override
    public void clearData() {
        if (monthData != null) {
            monthData.clear();
        }
        if (festivalMap != null) {
            festivalMap.clear();
        }
    }

    public MonthRange getCal() {
        return calendarConfig;
    }

    public boolean getLarge() {
        return large;
    }

    @Override
    protected void onItemLongPress(int index) {

    }

    @Override
    protected void drawContent() {
        if (calendarConfig == null) {
            return;
        }
        cellWidth2 = getWidth() / 7f;
        final Calendar borderCalendar = DateUtils.getCalendar();
        borderCalendar.setTimeInMillis(calendarConfig.gridStartMillis);

        for (int i = 1; i <= calendarConfig.dayCount; i++) {
            int x = (i - 1) % 7;
            int y = (i - 1) / 7;
            drawDay(x, y, borderCalendar, i);
            borderCalendar.add(Calendar.DATE, 1);
        }

        if (monthData != null && monthData.getHasEventDay() != null) {
            // Each event day is shifted by firstWeekday to a grid index, the same offset
            // selectFirstDay uses for day 1, and drawn with event type 1 in colorGray3.
            for (Integer d : monthData.getHasEventDay()) {
                drawEventDot(d + calendarConfig.firstWeekday, 1, colorGray3);
            }
        }
    }

    /**
     * Draws a small badge reading "班" for work or "休" for rest, filled with the caution or success
     * color and then outlined. It is positioned from dayCenterX and dayRowY, so it must be called
     * right after drawDay has set them for the same cell.
     */
    private void drawWorkMark(boolean isWork) {
        String text;
        if (isWork) {
            text = "班";
            fillPaint.setColor(cautionColor);
        } else {
            text = "休";
            fillPaint.setColor(successColor);
        }
        float margin = strokeWidth / 2f;
        float centerX = dayCenterX + margin - smallPadding;
        float centerY = dayRowY - margin - smallPadding / 2f;
        canvas.drawCircle(centerX, centerY, padding, fillPaint);
        canvas.drawCircle(centerX, centerY, padding, strokePaint);


        // Moves the baseline down by half of |ascent + descent| so the glyph sits vertically
        // centered on the badge.
        float textY = centerY + smallPadding / 3f + Math.abs(badgeTextPaint.ascent() + badgeTextPaint.descent()) / 2;
        canvas.drawText(text, centerX, textY, badgeTextPaint);
    }

    @Override
    protected int hitTestIndex(float x, float y) {
        return (int) (y / cellHeight) * 7 + (int) (x / cellWidth2 + 1);
    }

    @Override
    protected void onItemClick(int index) {
        if (calendarConfig == null) {
            return;
        }
        if (listener != null) {
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(calendarConfig.gridStartMillis);
            calendar.add(Calendar.DATE, index - 1);
            MonthRange monthBounds = calendarConfig;
            if (DateUtils.isInRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    monthBounds.startMillis,
                    monthBounds.endMillis)) {
                markedDays.clear();
                markedDays.add(index);
                invalidate();
                listener.onDayClick(CalendarMonthView.this, calendar);
            } else if (pageChangeListener != null) {
                if (index <= 6) {
                    pageChangeListener.onMonthSwitched(1, calendar);
                } else {
                    pageChangeListener.onMonthSwitched(2, calendar);
                }
            }
        }
    }

    /**
     * Uses the coordinates drawDay stored just before this call, and draws with the light selected
     * style.
     */
    private void drawSelectedDay(String festival) {
        int date = calendar.get(Calendar.DATE);
        drawDayCell(selectedTextX, selectedTextY, date, selectedFestivalX, true, festival);
    }

    /**
     * Weekdays inside the month bounds are drawn in black; weekends and days from neighbouring
     * months use defaultTextColor. The label text is chosen in the same order as the large view:
     * tips-map entry first, then a monthData festival within the grid bounds, then lunar text.
     */
    private void drawDay(int x, int y, Calendar borderCalendar, int index) {
        int year = borderCalendar.get(Calendar.YEAR);
        int month = borderCalendar.get(Calendar.MONTH);
        int date = borderCalendar.get(Calendar.DATE);
        MonthRange monthBounds = calendarConfig;
        if (DateUtils.isInRange(year, month, date,
                monthBounds.startMillis,
                monthBounds.endMillis)
                && borderCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
                && borderCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            textPaint.setColor(colorBlack);
            lunarPaint.setColor(colorBlack);
        } else {
            textPaint.setColor(defaultTextColor);
            lunarPaint.setColor(defaultTextColor);
        }
        String text = borderCalendar.get(Calendar.DAY_OF_MONTH) + "";

        String festival = "";
        boolean hasTips = false;
        if (festivalMap != null) {
            festival = festivalMap.get(WorkbenchScheduleUtils.getDateKey(borderCalendar));
            hasTips = !TextUtils.isEmpty(festival);
        }

        if (TextUtils.isEmpty(festival) && DateUtils.isInRange(
                borderCalendar.get(Calendar.YEAR),
                borderCalendar.get(Calendar.MONTH),
                borderCalendar.get(Calendar.DAY_OF_MONTH),
                calendarConfig.gridStartMillis,
                calendarConfig.gridEndMillis)) {
            if (monthData != null) {
                festival = monthData.getFestival(WorkbenchScheduleUtils.getDateKey(borderCalendar));
            }
        }

        if (TextUtils.isEmpty(festival)) {
            festival = DateFormatter.getInstance().getLunarText(borderCalendar.getTimeInMillis());
        }

        dayTextWidth = textPaint.measureText(text);
        festivalTextWidth = lunarPaint.measureText(festival);
        Paint.FontMetricsInt festivalMetricsInt = textPaint.getFontMetricsInt();
        // Cell top is row × cellHeight + marginTop. The text baseline then sits half a font line
        // plus 2 × leftPadding below that.
        float startY = y * cellHeight + marginTop;
        float centerYOffset = (festivalMetricsInt.bottom - festivalMetricsInt.top) / 2 + startY;
        final float textTopMargin = centerYOffset + leftPadding * 2;
        float startCellX = x * cellWidth2;
        // Both left edges are truncated to whole pixels, centering each text in its column.
        final float textLeftMargin = (int) (startCellX + (cellWidth2 - dayTextWidth) / 2);
        final float festivalTextLeft = (int) (startCellX + (cellWidth2 - festivalTextWidth) / 2);

        dayCenterX = textLeftMargin + dayTextWidth / 2;
        // dayCenterX and dayRowY are left set for this cell, and drawWorkMark and drawDayCell read
        // them.
        dayRowY = startY + marginTop - leftPadding / 2;
        // 选中当天特殊样式
        if (calendarConfig.month == calendar.get(Calendar.MONTH)
                && index == calendar.get(Calendar.DATE) + calendarConfig.firstWeekday
                && calendarConfig.year == calendar.get(Calendar.YEAR)) {
            selectedTextX = textLeftMargin;
            selectedTextY = textTopMargin;
            selectedFestivalX = festivalTextLeft;
            drawSelectedDay(festival);
        }

        // A marked index is drawn with the brand circle and white text. An unmarked index gets
        // plain text unless it is the special day already drawn above. A marked special day is
        // drawn twice, with the marked style on top.
        if (markedDays.contains(index)) {
            drawDayCell(textLeftMargin, textTopMargin, borderCalendar.get(Calendar.DAY_OF_MONTH),
                    festivalTextLeft, false, festival);
        } else if (index != calendar.get(Calendar.DATE)
                + calendarConfig.firstWeekday
                || calendarConfig.month != calendar.get(Calendar.MONTH)
                || calendarConfig.year != calendar.get(Calendar.YEAR)) {
            canvas.drawText(text, textLeftMargin, textTopMargin - cellHeight / 7 - cellWidth, textPaint);
            canvas.drawText(festival, festivalTextLeft, textTopMargin - cellHeight / 7 + cellWidth * 0.75f, lunarPaint);
        }

        // Like the large view, the work/rest badge appears only when no tip exists for the day and
        // monthData returns a non-null isWork.
        if (!hasTips && monthData != null) {
            Boolean isWork = monthData.isWork(borderCalendar.getTimeInMillis());
            if (isWork != null) {
                drawWorkMark(isWork);
            }
        }
    }

    /**
     * Converts the grid index to a cell the same way drawDay does. Horizontal centering uses
     * dayTextWidth as left by the last drawDay call, not the width of this index's number. Only
     * eventType 2 uses colorBrand; every other type uses the given color.
     */
    private void drawEventDot(int position, int eventType, int color) {
        int x = (position - 1) % 7;
        int y = (position - 1) / 7;
        float startCellX = x * cellWidth2;
        final float dotLeft = (int) (startCellX + (cellWidth2 - dayTextWidth) / 2) + dayTextWidth / 2;
        final float dotTop = y * cellHeight + marginTop + marginTop + CommonUtils.dpToPxDefault(2);

        if (eventType == 2) {
            drawDot(dotLeft, dotTop, colorBrand);
        } else {
            drawDot(dotLeft, dotTop, color);
        }
    }

    /**
     * Pushes the dot below the given y by dotMargin × 4/3 + leftPadding, then draws it with radius
     * dotWidth.
     */
    protected void drawDot(float x, float y, int color) {
        grayPaint.setColor(color);
        canvas.drawCircle(x, y + dotMargin * 4f / 3 + leftPadding, dotWidth, grayPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) ((large ? 6 : calendarConfig.weekRows) * cellHeight);
        setMeasuredDimension(width, height);
    }

    /**
     * selected = true draws a light gray circle with black text; false draws a brand-colored
     * circle with white text. The circle is centered on the current cell's dayCenterX and dayRowY.
     */
    protected void drawDayCell(float textLeftMargin, float textTopMargin, int date,
                               float festivalTextLeft, boolean selected, String festival) {
        if (selected) {
            selectPaint.setColor(Color.parseColor("#ebebeb"));
            textPaint.setColor(colorBlack);
            lunarPaint.setColor(colorBlack);
        } else {
            selectPaint.setColor(colorBrand);
            textPaint.setColor(colorWhite);
            lunarPaint.setColor(colorWhite);
        }

        canvas.drawCircle(dayCenterX, dayRowY - cellHeight / 7, strokeWidth / 2f, selectPaint);

        String dayText = "" + date;
        canvas.drawText("" + dayText, textLeftMargin, textTopMargin - cellHeight / 7 - cellWidth, textPaint);
        canvas.drawText(festival, festivalTextLeft, textTopMargin - cellHeight / 7 + cellWidth * 0.75f, lunarPaint);
    }

    @Override
    public void setCal(MonthRange monthRange) {
        this.calendarConfig = monthRange;
    }

    @Override
    public void setCellHeight(float cellHeight) {
        this.cellHeight = cellHeight;
    }

    @Deprecated
    public void setLarge(boolean large) {
        this.large = large;
    }

    @Override
    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void setSelectedDayByCal(Calendar calendar) {
        markedDays.clear();
        markedDays.add(calendarConfig.firstWeekday + calendar.get(Calendar.DAY_OF_MONTH));
        if (listener != null) {
            listener.onDayClick(CalendarMonthView.this, calendar);
        }
        invalidate();
    }

    /**
     * In both views, 1 means the tapped day comes before the configured month and 2 means it comes
     * after.
     */
    public interface PageChangeListener {
        /**
         * 月份切换
         *
         * @param switchType 切换类型前一个月；下一个月
         */
        void onMonthSwitched(int switchType, Calendar cal);
    }

}
