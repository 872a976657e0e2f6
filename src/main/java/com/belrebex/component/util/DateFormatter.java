package com.belrebex.component.util;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * Chinese lunar dates for calendar cells, from the platform's Chinese calendar.
 */
public class DateFormatter {
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final DateFormatter INSTANCE = new DateFormatter();

    public static DateFormatter getInstance() {
        return INSTANCE;
    }

    /** The lunar day, such as 初一, 十五 or 廿三. */
    public String getLunarDay(long millis) {
        ChineseCalendar calendar = lunar(millis);
        return dayName(calendar.get(ChineseCalendar.DAY_OF_MONTH));
    }

    /** The lunar day, or on the first day of a lunar month the month's name, such as 正月. */
    public String getLunarText(long millis) {
        ChineseCalendar calendar = lunar(millis);
        int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        if (day == 1) {
            String month = MONTHS[calendar.get(ChineseCalendar.MONTH)] + "月";
            return calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + month : month;
        }
        return dayName(day);
    }

    private static ChineseCalendar lunar(long millis) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.setTime(new Date(millis));
        return calendar;
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[day % 10];
    }
}
