/*
 * Computes a month's bounds from its first millisecond to 23:59:59 of its last day, plus a fixed
 * six-week grid that starts on the Sunday on or before the 1st. firstWeekday counts from Sunday as
 * 0: for a month starting on Wednesday it is 3, so gridStartMillis falls three days before the 1st
 * and gridEndMillis 42 days after that.
 */
package com.belrebex.core.widget.calendar;

import com.belrebex.component.util.DateUtils;

import java.util.Calendar;

public class MonthRange extends CalendarRange {

    public int  year;
    public int  month;
    public int  dayCount;
    public long gridStartMillis;
    public long gridEndMillis;
    public int  firstWeekday;
    public int  weekRows;

    public MonthRange(int year, int month) {
        super();
        this.year = year;
        this.month = month;
        Calendar cal = DateUtils.getCalendar();
        cal.set(year, month, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        dayCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        startMillis = cal.getTimeInMillis();
        firstWeekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        cal.set(year, month, dayCount, 23, 59, 59);
        endMillis = cal.getTimeInMillis();

        // From here dayCount holds the grid cell count, 42, not the month's length.
        weekRows = 6;
        dayCount = weekRows * 7;

        cal.setTimeInMillis(startMillis);
        cal.add(Calendar.DAY_OF_MONTH, firstWeekday * -1);
        gridStartMillis = cal.getTimeInMillis();

        cal.add(Calendar.DAY_OF_YEAR, dayCount);
        gridEndMillis = cal.getTimeInMillis();
    }

}
