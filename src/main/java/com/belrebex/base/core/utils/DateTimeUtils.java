/*
 * Turns millisecond timestamps into display strings for dates, times and day labels, and answers
 * simple questions about them relative to now. Some methods take "now" from the session's server
 * time and others from the device clock via System.currentTimeMillis, so one timestamp can be
 * labelled differently when the two clocks disagree. Calendar fields are read in the device's
 * default time zone. Months are shifted from zero-based to one-based, and two-digit padding is
 * done by hand. Label text comes from app string resources or literal Chinese strings.
 */
package com.belrebex.base.core.utils;

import android.content.res.Resources;

import com.belrebex.base.R;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
    /**
     * Compares against the start of the day that contains the server time. A null date throws on
     * unboxing.
     */
    public static final boolean isBeforeToday(Long date) {
        return date < DateUtils.getDayStart(UserSession.getInstance().getServerTime());
    }

    /**
     * Counts calendar-day boundaries from date1 to date2, ignoring time of day. The result is
     * positive when date2 is later and negative when it is earlier.
     */
    public static int daysBetween(long date1, long date2) {
        Calendar Cal1 = DateUtils.getCalendar();
        Cal1.setTimeInMillis(date1);
        Calendar Cal2 = DateUtils.getCalendar();
        Cal2.setTimeInMillis(date2);
        // Example: date1 on Dec 31 of a 365-day year (day 365) and date2 on Jan 1 of the next year
        // (day 1) give 1 - 365 = -364 here. The loop below then adds 365 and returns 1.
        int day1 = Cal2.get(Calendar.DAY_OF_YEAR) - Cal1.get(Calendar.DAY_OF_YEAR);
        int y2 = Cal2.get(Calendar.YEAR);
        if (Cal1.get(Calendar.YEAR) != y2) {
            if (Cal1.get(Calendar.YEAR) < y2) {
                do {
                    // Adds the length of Cal1's current year before moving Cal1 forward, so each
                    // whole year crossed contributes its actual length, 366 in leap years.
                    day1 += Cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
                    Cal1.add(Calendar.YEAR, 1);
                } while (Cal1.get(Calendar.YEAR) != y2);
            } else {
                do {
                    // Step Cal1 back first, then subtract the length of the year it is now in.
                    Cal1.add(Calendar.YEAR, -1);
                    day1 -= Cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
                } while (Cal1.get(Calendar.YEAR) != y2);
            }
        }
        return day1;

    }

    /**
     * The today and tomorrow checks use server time, with tomorrow taken as exactly 86,400,000 ms
     * (24 hours) later. Any other day gets the formatted date plus its weekday name.
     */
    public static String formatDateWithDayLabel(long ts) {
        if (DateUtils.isSameDay(UserSession.getInstance().getServerTime(), ts)) {
            return DateUtils.formatDate(ts) + " 今天";
        } else if (DateUtils.isSameDay(UserSession.getInstance().getServerTime() + 86400000l, ts)) {
            return DateUtils.formatDate(ts) + " 明天";
        } else {
            return DateUtils.formatDate(ts) + " " + formatWeekday(ts);
        }
    }

    /**
     * Uses DateUtils' day start rather than server time. Only a ts exactly equal to today's start
     * returns the today label. Any other ts at or after yesterday's start returns the yesterday
     * label, and earlier ones get a short date plus weekday.
     */
    public static String formatRelativeDay(long ts) {
        long todayStart = DateUtils.getTodayStart();
        long yesterdayStart = todayStart - 86400000;
        if (todayStart == ts) {
            return "今天";
        } else if (ts >= yesterdayStart) {
            return "昨天";
        } else {
            return DateUtils.formatShortDate(ts) + " " + formatWeekday(ts);
        }
    }

    /**
     * Builds zero-padded month, day, hour and minute around the month and day resource strings.
     * For example, 9:05 on March 3 becomes "03", month string, "03", day string, then " 09:05".
     */
    public static String formatMonthDayTime(long ts) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(ts);
        int month = date.get(Calendar.MONTH) + 1;
        String monthStr = month >= 10 ? String.valueOf(month) : "0" + month;
        int day = date.get(Calendar.DAY_OF_MONTH);
        String dayStr = day >= 10 ? String.valueOf(day) : "0" + day;
        StringBuilder sb = new StringBuilder();
        Resources resources = AppContext.getApplication().getResources();
        sb.append(monthStr).append(resources.getString(R.string.month)).append(dayStr).append(resources.getString(R.string.day));
        int hour = date.get(Calendar.HOUR_OF_DAY);
        String hourStr = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        sb.append(" ").append(hourStr);
        int minute = date.get(Calendar.MINUTE);
        String minuteStr = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        sb.append(":").append(minuteStr);
        return sb.toString();
    }

    /**
     * Day of month without padding, for example "7".
     */
    public static String formatDayOfMonth(long ts) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(ts);
        return String.valueOf(date.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Picks a form by distance from the device clock: "HH:mm" for today, the yesterday string plus
     * time, "MM/dd HH:mm" within the current year, and otherwise "yyyy/MM/dd HH:mm". Later dates
     * in the same year also take the "MM/dd" form.
     */
    public static String formatRecentDateTime(long millTime) {
        long nowMill = System.currentTimeMillis();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(nowMill);
        int nowYear = date.get(Calendar.YEAR);
        int nowMonth = date.get(Calendar.MONTH) + 1;
        int nowDay = date.get(Calendar.DAY_OF_MONTH);
        date.setTimeInMillis(millTime);
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        String hourStr = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        int minute = date.get(Calendar.MINUTE);
        String minuteStr = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        if (nowYear == year && nowMonth == month && nowDay == day) {
            return hourStr + ":" + minuteStr;
        }
        Resources resources = AppContext.getApplication().getResources();
        // month - 1 restores Calendar's zero-based month for this call.
        if (DateUtils.isYesterday(nowMill, year, month - 1, day)) {
            return resources.getString(R.string.yestoday) + " " + hourStr + ":" + minuteStr;
        }
        String monthStr = month >= 10 ? String.valueOf(month) : "0" + month;
        String dayStr = day >= 10 ? String.valueOf(day) : "0" + day;
        if (nowYear == year) {
            return monthStr + "/" + dayStr + " " + hourStr + ":" + minuteStr;
        }
        return String.valueOf(year) + "/" + monthStr + "/" + dayStr + " " + hourStr + ":" + minuteStr;
    }

    /**
     * Tomorrow means the same day as the device clock plus 24 hours, and gets the tomorrow string
     * plus date and time. Anything else falls back to formatRecentDateTime.
     */
    public static String formatFutureDateTime(long millTime) {
        if (DateUtils.isSameDay(millTime, System.currentTimeMillis() + 86400000)) {
            return AppContext.getApplication().getResources().getString(R.string.tomorrow_2) + " " + DateUtils.formatDateAndTime(millTime);
        } else {
            return formatRecentDateTime(millTime);
        }
    }

    /**
     * Same steps and output as formatRecentDateTime. The two bodies are separate, so a change to
     * one does not reach the other.
     */
    public static String formatRecentDateTimeAlt(long millTime) {
        long nowMill = System.currentTimeMillis();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(nowMill);
        int nowYear = date.get(Calendar.YEAR);
        int nowMonth = date.get(Calendar.MONTH) + 1;
        int nowDay = date.get(Calendar.DAY_OF_MONTH);
        date.setTimeInMillis(millTime);
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        String hourStr = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        int minute = date.get(Calendar.MINUTE);
        String minuteStr = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        if (nowYear == year && nowMonth == month && nowDay == day) {
            return hourStr + ":" + minuteStr;
        }
        Resources resources = AppContext.getApplication().getResources();
        if (DateUtils.isYesterday(nowMill, year, month - 1, day)) {
            return resources.getString(R.string.yestoday) + " " + hourStr + ":" + minuteStr;
        }
        String monthStr = month >= 10 ? String.valueOf(month) : "0" + month;
        String dayStr = day >= 10 ? String.valueOf(day) : "0" + day;
        if (nowYear == year) {
            return monthStr + "/" + dayStr + " " + hourStr + ":" + minuteStr;
        }
        return String.valueOf(year) + "/" + monthStr + "/" + dayStr + " " + hourStr + ":" + minuteStr;
    }


    /**
     * Unpadded one-based month followed by the month string.
     */
    public static String formatMonth(long millTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(millTime));
        int month = date.get(Calendar.MONTH) + 1;
        return month + AppContext.getApplication().getResources().getString(R.string.month);
    }

    /**
     * Checks from two days before to two days after the device's current day, in 86,400,000 ms
     * steps. Outside that window it returns month, day of month and the day string.
     */
    public static String formatDayLabelWithDayBefore(long millTime) {
        if (DateUtils.isSameDay(System.currentTimeMillis() - 172800000l, millTime)) {
            return "前天";
        } else if (DateUtils.isSameDay(System.currentTimeMillis() - 86400000l, millTime)) {
            return "昨天";
        } else if (DateUtils.isSameDay(System.currentTimeMillis(), millTime)) {
            return AppContext.getApplication().getResources().getString(R.string.today_2);
        } else if (DateUtils.isSameDay(System.currentTimeMillis() + 86400000l, millTime)) {
            return AppContext.getApplication().getResources().getString(R.string.tomorrow_2);
        } else if (DateUtils.isSameDay(System.currentTimeMillis() + 172800000l, millTime)) {
            return "后天";
        } else {
            return formatMonth(millTime) + formatDayOfMonth(millTime) + AppContext.getApplication().getResources().getString(R.string.day);
        }
    }

    /**
     * Outside today and tomorrow, this returns only the month, with no day.
     */
    public static String formatDayLabelShort(long millTime) {
        if (DateUtils.isSameDay(System.currentTimeMillis(), millTime)) {
            return AppContext.getApplication().getResources().getString(R.string.today_2);
        } else if (DateUtils.isSameDay(System.currentTimeMillis() + 86400000l, millTime)) {
            return AppContext.getApplication().getResources().getString(R.string.tomorrow_2);
        } else {
            return formatMonth(millTime);
        }
    }

    /**
     * Like formatDayLabelShort, but other days include the day of month, for example "3" + month
     * string + "7" + day string.
     */
    public static String formatDayLabelWithDate(long millTime) {
        if (DateUtils.isSameDay(System.currentTimeMillis(), millTime)) {
            return AppContext.getApplication().getResources().getString(R.string.today_2);
        } else if (DateUtils.isSameDay(System.currentTimeMillis() + 86400000l, millTime)) {
            return AppContext.getApplication().getResources().getString(R.string.tomorrow_2);
        } else {
            return formatMonth(millTime) + formatDayOfMonth(millTime) + AppContext.getApplication().getResources().getString(R.string.day);
        }
    }

    /**
     * Same branches as formatRecentDateTime, but the time is shown only for today. Yesterday
     * returns the yesterday string alone, and older dates give only "MM/dd" or "yyyy/MM/dd".
     */
    public static String formatShortDateTime(long millTime) {
        long nowMill = System.currentTimeMillis();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(nowMill);
        int nowYear = date.get(Calendar.YEAR);
        int nowMonth = date.get(Calendar.MONTH) + 1;
        int nowDay = date.get(Calendar.DAY_OF_MONTH);
        date.setTimeInMillis(millTime);
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        String hourStr = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        int minute = date.get(Calendar.MINUTE);
        String minuteStr = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        if (nowYear == year && nowMonth == month && nowDay == day) {
            return hourStr + ":" + minuteStr;
        }
        Resources resources = AppContext.getApplication().getResources();
        if (DateUtils.isYesterday(nowMill, year, month - 1, day)) {
            return resources.getString(R.string.yestoday);
        }
        String monthStr = month >= 10 ? String.valueOf(month) : "0" + month;
        String dayStr = day >= 10 ? String.valueOf(day) : "0" + day;
        if (nowYear == year) {
            return monthStr + "/" + dayStr;
        }
        return String.valueOf(year) + "/" + monthStr + "/" + dayStr;
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so full_week must start with Sunday and
     * hold at least seven entries.
     */
    public static String formatWeekday(long ts) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(ts);
        int wd = date.get(Calendar.DAY_OF_WEEK);
        String[] sWds = AppContext.getApplication().getResources().getStringArray(R.array.full_week);

        return sWds[wd - 1];
    }


    /**
     * Compares with the server time. A null time throws on unboxing.
     */
    public static final boolean isBeforeNow(Long time) {
        return time < UserSession.getInstance().getServerTime();
    }

    /**
     * A time already passed gives 1. Otherwise the result is whole minutes, truncated, plus one:
     * 90,000 ms ahead gives 90000 / 60000 = 1, plus 1, so 2.
     */
    public static int minutesUntil(long timeInMills) {
        long now = UserSession.getInstance().getServerTime();
        if (timeInMills <= now) {
            return 1;
        }
        return (int) ((timeInMills - now) / (1000 * 60)) + 1;
    }
}
