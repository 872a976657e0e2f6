/*
 * Base holder for a span's start and end in epoch milliseconds, filled in by the subclass
 * constructors.
 */
package com.belrebex.core.widget.calendar;

/**
 * 日历开始结束日期
 */
public class CalendarRange {

    public long startMillis;
    public long endMillis;

}
