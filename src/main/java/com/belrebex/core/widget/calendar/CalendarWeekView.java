/*
 * Draws one week as a grid of cells indexed row * 7 + column. Row 0 shows each day's number with a
 * tip, festival or lunar label; when rows is 4, three item rows below show per-day counts from
 * WorkbenchEvent data. drawContent paints in a fixed order (grid lines, day cells, selection
 * fills, then counts and dots), so later layers cover earlier ones. hitTestIndex turns a touch
 * point into a grid index, and onItemClick or onItemLongPress update markedDays and
 * selectedItemIndex before notifying the day listener or the OnWeekItemClickListener. setCal must
 * supply a WeekRange before the view is drawn, since drawContent reads weekData unguarded.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.DateFormatter;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchEvent;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 日历的周视图，并且高亮选择的那天，同时支持出现两种样式的周数据
 */
public class CalendarWeekView extends CalendarBaseView {

    /**
     * Static, so every instance shares it and each instance's initPaints rewrites it.
     */
    private static int  weekendTextColor;
    private WeekRange   weekData;

    private Paint       gridPaint;
    private Paint       dashedGridPaint;
    private Paint       fillPaint2;
    private Paint       countPaint;
    /**
     * Static like weekendTextColor; initPaints sets it from c_dark.
     */
    private static int  countTextColor;
    private int gridLineColor;
    private Paint       dashedLinePaint;
    private float       horizontalOffset;
    private float       cellWidth3;
    /**
     * Four gives the date row plus three item rows; any other value draws only the date row and
     * skips grid lines, cell fills and counts.
     */
    private int         rows         = 4;
    private boolean     clickForbidden;
    private float       dateRowHeight;
    private float       itemRowHeight;
    private float       cellCenterX;
    private float       cellBaseY;

    /**
     * Forces drawContent to recompute cellWidth3 and the text heights; setRows sets it again.
     */
    private boolean     sizeChanged  = true;
    /**
     * Column of today in this week, or -1 when the week lacks today; drawContent recomputes it for
     * every cell.
     */
    private int         todayIndex = -1;

    /**
     * Keyed by the midnight millis that getDayCalendar produces for a day; true draws a 班 badge,
     * false a 休 badge.
     */
    private TreeMap<Long, Boolean> dayStatusMap;
    /**
     * Keyed by column 0 to 6; each event supplies three counts, one per item row.
     */
    private Map<Integer, WorkbenchEvent> eventMap;
    private float       textHeight;
    private int         fillColor = getResources().getColor(R.color.c_gray1);
    private int normalTipColor = ColorUtils.getResourceColorWithAlpha(.3f, R.color.c_gray2);
    /**
     * Full grid index of the highlighted item cell; 0 means none, since fillDayCell never fills
     * row 0.
     */
    private int selectedItemIndex;
    private int selectedColor = getResources().getColor(R.color.c_gray2);
    private Map<Integer, String> tipsMap;

    /**
     * Receives item-row taps: type is the item row minus one (0 to 2), count comes from the
     * event's totals, and hitIndex is the full grid index.
     */
    public interface OnWeekItemClickListener {

        void onItemClick(Calendar cal, int type, int count, int hitIndex, WeekRange oneWeek);
        void onItemLongClick();
    }

    /**
     * Grid index filled with tipsSelectedColor; 0 means none.
     */
    private int tipsSelectedIndex;
    private int tipsSelectedColor = getResources().getColor(R.color.c_gray3);
    private int tipsColor = getResources().getColor(R.color.c_tips);
    private OnWeekItemClickListener onItemClickListener;

    /**
     * Replaces the marks with today's column, storing -1 when this week lacks today, which
     * refreshSelection checks for.
     */
    private void selectToday() {
        int today = getTodayIndex();

        markedDays.clear();
        markedDays.add(today);

        todayIndex = today;

    }

    /**
     * Returns the position of calendar's date in this week, following month and year rollover.
     * Returns -1 when no day of the week matches.
     */
    private int getTodayIndex() {
        for (int i = 0; i < weekData.days.size(); i++) {
            Calendar day = getDayCalendar(i);
            if (day.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return -1;
    }
    public CalendarWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getResources().getColor(R.color.c_white);
        // gridLineColor has to be set before initPaints, which copies it into dashedGridPaint.
        gridLineColor = ColorUtils.getResourceColorWithAlpha(.5f, R.color.c_gray3);
        initPaints();
    }

    public CalendarWeekView(Context context) {
        super(context);
        getResources().getColor(R.color.c_white);
        gridLineColor = ColorUtils.getResourceColorWithAlpha(.5f, R.color.c_gray3);
        initPaints();
    }

    /**
     * Reloads both row heights from dimension resources on every draw with four rows, so these
     * override setCellSize. Draws three dashed horizontal lines one pixel above the top of each
     * item row and six dashed column dividers spanning only the item rows.
     */
    private void drawGridLines() {
        if (rows == 4) {
            dateRowHeight = getResources().getDimension(R.dimen.calendar_week_date_height);
            itemRowHeight = getResources().getDimension(
                    R.dimen.calendar_week_item_height);

            for (int i = 0; i < rows - 1; i++) {
                // With dateRowHeight 60 and itemRowHeight 40 the lines sit at 59, 99 and 139.
                float h = dateRowHeight + itemRowHeight * i - 1;

                Path line = new Path();
                line.moveTo(0, h);
                line.lineTo(getWidth(), h);
                canvas.drawPath(line, dashedGridPaint);
            }
            for (int j = 1; j < 7; j++) {
                Path path = new Path();
                path.moveTo(getWidth() / 7f * j, dateRowHeight);
                path.lineTo(getWidth() / 7f * j, dateRowHeight + itemRowHeight * 3);
                canvas.drawPath(path, dashedGridPaint);
            }

        }
    }

    private void initPaints() {
        // Half of leftPadding by a right shift; 9 gives 4.
        dotWidth = leftPadding >> 1;
        countTextColor = getResources().getColor(R.color.c_dark);
        horizontalOffset = 0;
        gridPaint = new Paint(circlePaint);

        gridPaint.setColor(Color.parseColor("#cecece"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);

        dashedGridPaint = new Paint(gridPaint);
        dashedGridPaint.setColor(gridLineColor);
        dashedGridPaint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));

        dashedLinePaint = new Paint(circlePaint);
        dashedLinePaint.setColor(Color.parseColor("#cecece"));
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setStrokeWidth(1);
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));

        fillPaint2 = new Paint(gridPaint);
        fillPaint2.setColor(fillColor);
        fillPaint2.setStyle(Paint.Style.FILL);

        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                20, getContext().getResources().getDisplayMetrics()));

        // countPaint copies textPaint after its 20 sp size is set, then takes its own size from
        // resources.
        countPaint = new Paint(textPaint);
        countPaint.setColor(countTextColor);
        countPaint.setTextSize(getResources().getDimension(
                R.dimen.calendar_week_item_text_size));

        eventMap = new HashMap<>();
        dayStatusMap = new TreeMap<>();
        // Centred alignment is what lets drawContent pass cellCenterX as the text's x.
        textPaint.setTextAlign(Paint.Align.CENTER);
        weekendTextColor = getResources().getColor(R.color.c_gray4);
    }

    /**
     * Puts the dot near the top of column i: white when the day is marked so it shows on the brand
     * circle, brand when it is today, gray otherwise.
     */
    private void drawEventDot(int i) {
        float dotCenterY = 2 * dotWidth;
        float dotCenterX = i * cellWidth3 + cellWidth3 / 2 - horizontalOffset;
        if (markedDays.contains(i)) {
            drawDot(dotCenterX, dotCenterY, Color.WHITE);
        } else if (i == todayIndex) {
            drawDot(dotCenterX, dotCenterY, colorBrand);
        } else {
            drawDot(dotCenterX, dotCenterY, colorGray3);
        }
    }

    /**
     * Fills the rectangle of an item-row cell; row 0 and any rows value other than 4 are skipped.
     */
    private void fillDayCell(int i, int fillColor) {
        if (rows == 4) {
            // Count backgrounds skip the highlighted cells: drawContent paints the highlight fills
            // before the counts, so without this the count colour would cover them.
            if (!((fillColor == normalTipColor || fillColor == tipsColor) && (i == selectedItemIndex || i == tipsSelectedIndex))) {
                int rowIndex = i / 7;
                if(rowIndex==0)return;
                int columnIndex = i % 7;
                fillPaint2.setColor(fillColor);
                float top = dateRowHeight + (rowIndex - 1) * itemRowHeight;
                float bottom = dateRowHeight + rowIndex * itemRowHeight;
                // The +1 leaves the dashed column divider at the cell's left edge visible.
                float left = columnIndex * (getWidth() / 7f) + 1;
                float right = (columnIndex + 1) * (getWidth() / 7f);
                // The first item row's fill starts one pixel lower.
                if(rowIndex ==1){
                    top++;
                }
                canvas.drawRect(left, top, right, bottom, fillPaint2);
            }
        }
    }



    private boolean isWeekend(Calendar cal) {
        return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }
    /**
     * These heights drive onMeasure and hitTestIndex.
     */
    public void setCellSize(float dateHeight, float itemHeight) {
        this.dateRowHeight = dateHeight;
        this.itemRowHeight = itemHeight;
    }

    /**
     * Calls onDayClick with the single day marked by selectToday. If that day was not found, no
     * listener call is made.
     */
    public void refreshSelection() {
        selectToday();
        selectedItemIndex = 0;
        // markedDays holds only the value selectToday added, so this is today's column or -1.
        Integer ii = markedDays.iterator().next();
        if (ii >= 0) {
            Calendar cal = getDayCalendar(ii);
            if(listener != null)listener.onDayClick(this, cal);
        }
        invalidate();
    }

    /**
     * Marks column 0 and reports its date. Only the date fields are set, so the time of day is
     * whatever DateUtils.getCalendar returned, unlike the midnight values of getDayCalendar.
     */
    public void selectFirstDay() {
        markedDays.clear();
        markedDays.add(0);
        selectedItemIndex = 0;
        Calendar cal = DateUtils.getCalendar();
        cal.set(weekData.year, weekData.month,
                weekData.days.get(0));
        if(listener != null)listener.onDayClick(this, cal);
        invalidate();
    }

    /**
     * Empties the maps in place; tipsMap is the caller's own map from setTipsMap, so the caller
     * sees it cleared.
     */
    public void clearData() {
        if (eventMap != null) {
            eventMap.clear();
        }
        if(tipsMap != null) {
            tipsMap.clear();
        }
        if(dayStatusMap != null){
            dayStatusMap.clear();
        }
    }

    public WeekRange getCal() {
        return weekData;
    }

    /**
     * Fills the cell first (tipsColor when unread, normalTipColor otherwise), then draws the count
     * centred in its column.
     */
    private void drawEventCount(int i, int count,boolean isUnRead) {
        if (rows == 4) {
            int rowIndex = i / 7;
            if(rowIndex==0)return;
            int columnIndex = i % 7;
            countPaint.setColor(countTextColor);
            float textWidth = countPaint.measureText(count + "");
            // Example: cellWidth3 100, column 2 and a text width of 20 give left 240.
            float left = columnIndex * cellWidth3 + (cellWidth3) / 2.0f - textWidth / 2.0f;
            // Half an item row below the row's top, raised by 2.25 times leftPadding.
            float baseline = marginTop + dateRowHeight + (rowIndex - 1) * itemRowHeight + (itemRowHeight / 2.0f) - leftPadding * 2.25f ;
            if(isUnRead){
                fillDayCell(i,tipsColor);
            }else {
                fillDayCell(i,normalTipColor);
            }
            canvas.drawText(count + "", left, baseline, countPaint);
        }
    }

    /**
     * Draws a filled and outlined circle offset from the current cell's centre by strokeWidth and
     * smallPadding, using the cellCenterX and cellBaseY that drawContent set. true uses
     * cautionColor with 班, false uses successColor with 休.
     */
    private void drawShiftBadge(boolean attendance){
    	
    	if(attendance){
    		fillPaint.setColor(cautionColor);
    	}else{
    		fillPaint.setColor(successColor);
    	}
    	
    	float clipW = (strokeWidth / 2.0f);
    	float cellW2 = cellCenterX + clipW;
    	float x = cellW2 - smallPadding;
    	float y = cellBaseY - clipW + smallPadding / 2.0f; 
    	
    	canvas.drawCircle(x, y, padding, fillPaint);

    	canvas.drawCircle(x, y, padding, strokePaint);

    	String c = attendance?"班":"休";
        float top = badgeTextPaint.ascent();
        float bottom = badgeTextPaint.descent();
        // ascent is negative, so |ascent + descent| / 2 centres the glyph on y before the
        // smallPadding / 3 nudge.
        float textY = y + Math.abs(top + bottom) / 2 + smallPadding / 3.0f;
        canvas.drawText(c, x, textY, badgeTextPaint);
    }
    
    @Override
    protected void drawContent() {
        prepareLayout();
        drawGridLines();

        Paint.FontMetricsInt fm;

        // cellWidth3 and the text metrics are cached and recomputed only on the first draw or
        // after setRows.
        if (this.cellWidth3 == 0 || sizeChanged) {
            this.cellWidth3 = getWidth() * 1f / 7;

            fm = textPaint.getFontMetricsInt();
            // FontMetricsInt fields are ints, so the half height is rounded down before it becomes
            // a float.
            this.textHeight = (fm.bottom - fm.top) / 2;

            fm = lunarPaint.getFontMetricsInt();
            // cellWidth here holds half the lunar font height and serves as the vertical offset of
            // the day number and label from cellBaseY.
            this.cellWidth = (fm.bottom - fm.top) / 2;

            sizeChanged = false;
        }

        float baseline = textHeight + marginTop + leftPadding;

        String showStr;
        for (int i = 0; i < weekData.days.size(); i++) {
            // The text width added and subtracted cancels, so this is the column centre: width 700
            // gives cellWidth3 100, and column 2 centres at 250.
            cellCenterX = i * cellWidth3
                    + (cellWidth3 - textPaint
                    .measureText("" + String.valueOf(weekData.days.get(i)))) / 2
                    - horizontalOffset
                    + textPaint.measureText("" + String.valueOf(weekData.days.get(i)))
                    / 2;
            cellBaseY = baseline - leftPadding;
            todayIndex = getTodayIndex();

            boolean isTip = false;
            // Label priority: tip text, then the event's festival, then the lunar day.
            if (tipsMap != null && tipsMap.get(i) != null) {
                showStr = tipsMap.get(i);
                isTip = true;
            } else {
                showStr = "";
            }
            if(TextUtils.isEmpty(showStr) && eventMap != null && eventMap.get(i) != null){
                showStr = eventMap.get(i).getFestival();
            }

            if (TextUtils.isEmpty(showStr)) {
                showStr = DateFormatter.getInstance().getLunarDay(getDayCalendar(i).getTimeInMillis());
            }
            // Today gets a pale brand circle only while it is not marked; a marked day, today
            // included, gets a solid brand circle with white text.
            if (i == todayIndex && !markedDays.contains(todayIndex)) {
                textPaint.setColor(colorBrand);
                lunarPaint.setColor(colorBrand);
                drawSelectedCell(i,true, showStr);
            } else if (markedDays.contains(i)) {
                textPaint.setColor(colorWhite);
                lunarPaint.setColor(colorWhite);
                drawSelectedCell(i,false,showStr);
            } else {

                if (isWeekend(getDayCalendar(i))) {
                    textPaint.setColor(weekendTextColor);
                    lunarPaint.setColor(weekendTextColor);
                } else {
                    textPaint.setColor(colorBlack);
                    lunarPaint.setColor(colorBlack);
                }

                String showText = ""
                        + String.valueOf(weekData.days.get(i));

                canvas.drawText(showText, cellCenterX,
                        cellBaseY - this.cellWidth + textHeight / 2f, textPaint);

                canvas.drawText(showStr, cellCenterX,
                	cellBaseY + this.cellWidth*.75f + textHeight / 2f, lunarPaint);
            }
            // Tip cells never get a shift badge; the lookup uses the day's midnight millis, so
            // dayStatusMap keys must match that.
            if(dayStatusMap != null && !isTip){
                Calendar calendar = getDayCalendar(i);
                Boolean attendance = dayStatusMap.get(calendar.getTimeInMillis());
                if(attendance != null){
                    drawShiftBadge(attendance);
                }
            }
        }
        // Selection fills come after all day cells but before counts.
        if (tipsSelectedIndex != 0){
            fillDayCell(tipsSelectedIndex, tipsSelectedColor);
        }
        // When both indices name the same cell, only the tips colour is drawn.
        if (tipsSelectedIndex != selectedItemIndex && selectedItemIndex != 0) {
            fillDayCell(selectedItemIndex, selectedColor);
        }
        for (Map.Entry<Integer, WorkbenchEvent> entry : eventMap
                .entrySet()) {
            WorkbenchEvent event = entry.getValue();
            int[] unCompletedSchedules = event.getNoRejectCount();
            boolean[] hasUnCompletedArray = event.getHasUnread();
            int sum = 0;
            // Counts 0 to 2 map to item rows 1 to 3 at index column + (i + 1) * 7; column 3 with i
            // of 1 gives 17.
            for (int i = 0; i < 3; i++) {
                if(unCompletedSchedules[i] != 0){
                    drawEventCount(entry.getKey() + (i + 1) * 7, unCompletedSchedules[i]
                            ,hasUnCompletedArray[i]);
                }
                sum+=unCompletedSchedules[i];
            }
            // The dot under the date appears only when some item row has a non-zero count.
            if(sum != 0){
                drawEventDot(entry.getKey());
            }
        }
    }

    /**
     * Returns midnight of the week's first day plus i % 7 days. Item-row indices resolve to their
     * column's date, and the add rolls across month and year ends.
     */
    private Calendar getDayCalendar(int i) {
        Calendar cal = DateUtils.getCalendar();
        cal.set(weekData.year, weekData.month,
                weekData.days.get(0), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, i % 7);
        return cal;
    }

    private void prepareLayout() {
    }

    @Override
    protected int hitTestIndex(float posX, float posY) {
        // horizontalOffset is only ever set to 0, so this is posX divided by the column width.
        int x = (int) ((posX + horizontalOffset * 1.8) / cellWidth3);
        int y;
        int start = 1;
        // At or above the date row's bottom a tap maps to row 0; below it, to row 1 plus whole
        // item heights. With dateRowHeight 60, itemRowHeight 40 and cellWidth3 100, a tap at (250,
        // 130) gives row 2, column 2 and index 16.
        if (posY <= dateRowHeight) {
            y = 0;
            start = 0;
        } else {
            y = (int) ((posY - dateRowHeight) / itemRowHeight);
        }
        return (y + start) * 7 + x;
    }

    @Override
    protected void onItemClick(int index) {
        // markedDays is cleared before the weekData check, so a tap without week data still drops
        // the marks.
        if (clickForbidden) return;
        markedDays.clear();

        if(weekData == null) return;
        Calendar cal = getDayCalendar(index);

        // A date-row tap selects the day and goes to the day listener. An item-row tap marks the
        // same column, remembers the full index, and goes to onItemClickListener only when one is
        // set.
        if(index<=6){
            markedDays.add(index);
            selectedItemIndex = 0;
            invalidate();
            if(listener != null)listener.onDayClick(this, cal);
        }else if(onItemClickListener!=null) {
            int column = index % 7;
            markedDays.add(column);
            selectedItemIndex = index;
            invalidate();
            WorkbenchEvent event = eventMap.get(column);
            int[] total = null;
            if(event != null){
                total = event.getTotalCount();
            }
            // Row 1 reports count 0, row 2 total[0] and row 3 total[0] + total[1]; a missing event
            // gives 0. Rows past 3 match no case and notify nothing.
            switch (index / 7){
                case 1: DotClickReporter.report(UsageEvents.WEEK_FIRST_ROW_CLICK);
                    onItemClickListener.onItemClick(cal, 0,0, index, weekData);
                    DotClickReporter.report(CodeTable.workbenchWeekItemClick);
                    break;
                case 2:  DotClickReporter.report(UsageEvents.WEEK_SECOND_ROW_CLICK);
                    onItemClickListener.onItemClick(cal, 1, total != null ? total[0] : 0, index, weekData);
                    DotClickReporter.report(CodeTable.workbenchWeekItemClick);
                    break;
                case 3: DotClickReporter.report(UsageEvents.WEEK_THIRD_ROW_CLICK);
                    onItemClickListener.onItemClick(cal, 2, total != null ? total[0]+total[1] : 0, index, weekData);
                    DotClickReporter.report(CodeTable.workbenchWeekItemClick);
                    break;
            }
        }
    }

    @Override
    protected void onItemLongPress(int index) {
        if (clickForbidden) return;
        if(weekData == null) return;
        if(onItemClickListener == null)return;
        // Long presses act only on item rows, and the listener is called before the 50 ms
        // vibration.
        if(index < 7)return;
        onItemClickListener.onItemLongClick();
        Vibrator vibrator = (Vibrator) getContext().getSystemService(android.content.Context.VIBRATOR_SERVICE);
        if (vibrator == null)  return;
        vibrator.vibrate(50);
    }

    /**
     * Replaces eventMap by reference; a null dayStatusMap keeps the existing one.
     */
    public void setData(Map<Integer, WorkbenchEvent> eventMap, TreeMap<Long, Boolean> dayStatusMap) {
        this.eventMap = eventMap;
        if(dayStatusMap != null){
            this.dayStatusMap = dayStatusMap;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w, h;

        // Preferred height is the date row plus three item rows when rows is 4, otherwise the date
        // row alone; the width always takes the spec size.
        h = (int) (rows == 4 ? (dateRowHeight + itemRowHeight * 3)
                : dateRowHeight);
        w = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            h = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            h = Math.min(h, heightSize);
        }

        setMeasuredDimension(w, h);
    }

    /**
     * Draws at y shifted down by dotMargin, with radius dotWidth.
     */
    protected void drawDot(float x, float y, int color) {
        grayPaint.setColor(color);
        canvas.drawCircle(x, y + dotMargin, dotWidth, grayPaint);
    }

    /**
     * Does not redraw; with clicks forbidden, the previous marks are kept.
     */
    public void setCal(WeekRange weekData) {
        this.weekData = weekData;
        if(!clickForbidden){
            selectToday();
        }
    }

    public void setForbidClick(boolean forbid){
        this.clickForbidden = forbid;
    }

    public void setItemCurrentSelected(int i) {
        this.selectedItemIndex = i;
    }

    public void setOnItemClickListener(OnWeekItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setRows(int rows) {
        // Only a real change marks sizes stale and redraws.
        if (rows != this.rows) {
            this.rows = rows;
            this.sizeChanged = true;
            invalidate();
        }
    }

    public void setSelectedDayByCal(Calendar calendar) {
        markedDays.clear();
        // Looks up by day of month only; -1 is stored when that number is not in this week.
        markedDays.add(weekData.days.indexOf(calendar.get(Calendar.DAY_OF_MONTH)));

        if(listener != null)listener.onDayClick(this, calendar);
        invalidate();
    }

    public void setTipsSelected(int index) {
        this.tipsSelectedIndex = index;
        invalidate();
    }
    public void drawSelectedCell(int index, boolean isToday,String str){
        if (isToday) {
            selectPaint.setColor(getContext().getResources().getColor(R.color.c_brand_15));
        } else {
            selectPaint.setColor(colorBrand);
        }
        // Ninety percent of half a column; width 700 gives radius 45.
        float radius = (float)getWidth() / 7f / 2f * 0.9f;
        canvas.drawCircle(cellCenterX, cellBaseY, radius, selectPaint);

        canvas.drawText("" + String.valueOf(weekData.days.get(index)), cellCenterX,
                cellBaseY - this.cellWidth + textHeight / 2f, textPaint);
        canvas.drawText(str, cellCenterX,
                cellBaseY + this.cellWidth*.75f+ textHeight / 2f, lunarPaint);
    }

    /**
     * Keeps the map by reference, so clearData empties the caller's map.
     */
    public void setTipsMap(Map<Integer, String> tipsMap) {
        this.tipsMap = tipsMap;
        invalidate();
    }
}
