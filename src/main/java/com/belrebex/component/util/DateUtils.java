/*
 * Static helpers that turn epoch milliseconds into positions on the local calendar and back. Most
 * public methods are plain aliases that funnel into a few core methods: getDayStart zeroes a
 * Calendar's clock fields, addDays steps by calendar days, format builds a fresh SimpleDateFormat
 * on each call, and parse tries PARSE_PATTERNS strictly, one after another. Changing a core method
 * therefore changes every alias that calls it. Calendar.getInstance and the formatters read the
 * default time zone and locale at the moment of each call. The only shared mutable state is the
 * public SimpleDateFormat fields.
 */
package com.belrebex.component.util;

import android.content.Context;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and times in the device time zone: calendars, day, week, month and year bounds, day
 * counts, and text forms. Weeks start on Monday. The parse methods accept "yyyy-MM-dd HH:mm:ss",
 * "yyyy-MM-dd HH:mm" and "yyyy-MM-dd" (also with '/'), and give 0 for text they cannot read.
 */
public class DateUtils {

    public static final long SECOND_IN_MILLIS = 1000L;
    public static final long MINUTE_IN_MILLIS = 60 * SECOND_IN_MILLIS;
    public static final long HOUR_IN_MILLIS = 60 * MINUTE_IN_MILLIS;
    /**
     * DAY_IN_MILLIS is a fixed 86,400,000. A local day across a daylight-saving switch lasts 23 or
     * 25 hours, which is why day stepping goes through addDays and Calendar instead of adding this
     * constant.
     */
    public static final long DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS;

    /**
     * Shared formatters; like every SimpleDateFormat they are not thread-safe.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Locale.getDefault() is read once, when the class loads, so these three formatters keep that
     * locale even if the default changes later; each field is a separate instance.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * parse rejects any pattern that leaves part of the text unread. A pattern that matches only a
     * prefix of longer text therefore fails and the next one is tried, so the order mainly decides
     * which pattern is attempted first.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    /**
     * Indexed by DAY_OF_WEEK - 1. Calendar numbers Sunday 1 through Saturday 7, so index 0 must
     * stay 周日 and the order must follow Sunday to Saturday.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ---- now and calendars ----

    /** Now in seconds, as the sign times that AutoSignManager compares it with. */
    public static long getCurrentTime() {
        // Integer division drops the milliseconds: 12,999 ms gives 12, not 13.
        return System.currentTimeMillis() / 1000;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * A calendar at the current moment.
     */
    public static Calendar getCalendar() {
        // Calendar.getInstance builds a new object on each call, set to now in the default zone,
        // so callers may change it without affecting anyone else; the five methods below do the
        // same.
        return Calendar.getInstance();
    }

    public static Calendar newCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar getCalendarInstance() {
        return Calendar.getInstance();
    }

    public static Calendar getNowCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    /**
     * A calendar at 00:00 today.
     */
    public static Calendar getToday() {
        Calendar calendar = Calendar.getInstance();
        resetTime(calendar);
        return calendar;
    }

    public static Calendar getTodayCalendar() {
        return getToday();
    }

    public static Calendar startOfToday() {
        return getToday();
    }

    /**
     * A calendar at 00:00 on the first day of this month.
     */
    public static Calendar getMonthStartCalendar() {
        Calendar calendar = getToday();
        // resetTime has already zeroed the clock, so moving to day 1 keeps the result at 00:00.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static Calendar getCurrentMonth() {
        return getMonthStartCalendar();
    }

    /**
     * A calendar at 00:00 on this week's Monday.
     */
    public static Calendar getWeekStartCalendar() {
        Calendar calendar = getToday();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // The offset relies on Calendar's fixed DAY_OF_WEEK numbering, Sunday 1 to Saturday 7. (d
        // + 5) % 7 gives 0 for Monday (7 % 7), 1 for Tuesday and 6 for Sunday, so a Sunday steps
        // back six days to the Monday before it.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar;
    }

    /**
     * 00:00 on the Monday of the week that holds date.
     */
    public static Date getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        resetTime(calendar);
        // Same Monday arithmetic as getWeekStartCalendar. The clock is zeroed first, so the result
        // is that Monday's 00:00.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar.getTime();
    }

    /**
     * Sets hour, minute, second and millisecond to 0.
     */
    public static void resetTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * {year, month 01-12, day 01-31} of today.
     */
    public static String[] getCurrentDateFields() {
        // Splits the yyyy-MM-dd text on '-', so the pieces are strings with leading zeros kept,
        // such as month "03" and day "07".
        return formatDate(System.currentTimeMillis()).split("-");
    }

    public static TimeZone getLocalTimeZone() {
        return TimeZone.getDefault();
    }

    /**
     * Keeps the wall-clock time: 00:00 in from becomes 00:00 in to.
     */
    public static long convertTimeZone(long time, TimeZone from, TimeZone to) {
        // Both offsets are read at the input instant. From UTC+8 (offset 28,800,000) to UTC
        // (offset 0), the result is time + 28,800,000, which moves 00:00 in UTC+8 to 00:00 in UTC.
        return time + from.getOffset(time) - to.getOffset(time);
    }

    // ---- day bounds ----

    public static long getDayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // This is the core of every day-bound method below, so the aliases all agree on where a
        // local day begins.
        resetTime(calendar);
        return calendar.getTimeInMillis();
    }

    public static long getStartOfDay(long time) {
        return getDayStart(time);
    }

    public static long startOfDay(long time) {
        return getDayStart(time);
    }

    public static long getDayStartMillis(long time) {
        return getDayStart(time);
    }

    public static long getDayStartTime(long time) {
        return getDayStart(time);
    }

    public static long getPeriodStartTime(long time) {
        return getDayStart(time);
    }

    public static long getDayStartTime(Calendar calendar) {
        return getDayStart(calendar.getTimeInMillis());
    }

    public static long getDayMillis(Calendar calendar) {
        return getDayStart(calendar.getTimeInMillis());
    }

    public static long toDayKey(Calendar calendar) {
        return getDayStart(calendar.getTimeInMillis());
    }

    /**
     * 23:59:59.999 of the day that holds time.
     */
    public static long getDayEnd(long time) {
        // addDays moves one calendar day rather than 24 hours, so the result is still 23:59:59.999
        // on a 23- or 25-hour day.
        return addDays(getDayStart(time), 1) - 1;
    }

    public static long getEndOfDay(long time) {
        return getDayEnd(time);
    }

    public static long endOfDay(long time) {
        return getDayEnd(time);
    }

    public static long getTodayStart() {
        return getDayStart(System.currentTimeMillis());
    }

    public static long getYesterdayStart() {
        return addDays(getTodayStart(), -1);
    }

    public static long getTomorrowStart() {
        return addDays(getTodayStart(), 1);
    }

    /**
     * 00:00 of the day daysAgo days before today.
     */
    public static long getDayTime(int daysAgo) {
        // A negative daysAgo gives a future day: -2 is the day after tomorrow.
        return addDays(getTodayStart(), -daysAgo);
    }

    private static long addDays(long dayStart, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart);
        // Calendar.add carries into month and year, so adding one day to the 31st lands on the 1st
        // of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * Milliseconds since 00:00 of time's day.
     */
    public static long getTimeOfDay(long time) {
        return time - getDayStart(time);
    }

    public static long getTimeInMillisOfToday(int hour, int minute) {
        Calendar calendar = getToday();
        // Calendar is lenient by default, so values out of range roll over: hour 25 gives 01:00
        // tomorrow. Seconds and milliseconds stay 0 from getToday.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    public static long getTodayTimeMillis(int hour, int minute) {
        return getTimeInMillisOfToday(hour, minute);
    }

    /**
     * The next whole hour from now, the default start of a new entry.
     */
    public static long getDefaultStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Minutes and seconds are cut before the hour is added, so 14:37 gives 15:00 and exactly
        // 14:00 also gives 15:00. Any time after 23:00 carries to 00:00 of the next day.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return calendar.getTimeInMillis();
    }

    public static long getDefaultBeginTime() {
        return getDefaultStartTime();
    }

    public static long getDefaultTime() {
        return getDefaultStartTime();
    }

    /**
     * The date of date with the hour and minute of time.
     */
    public static long combineDateAndTime(long date, long time) {
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: a date at 09:15 on some day and a time at 18:40 on any day give 18:40:00.000 on
        // the first day. Only the hour and minute of time count.
        return calendar.getTimeInMillis();
    }

    // ---- month and year bounds ----

    public static long getMonthStart(long time) {
        Calendar calendar = Calendar.getInstance();
        // The clock is zeroed through getDayStart before the day is set to 1, so the result is
        // exactly 00:00 on the 1st.
        calendar.setTimeInMillis(getDayStart(time));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static long getRangeStart(long time) {
        return getMonthStart(time);
    }

    /**
     * 23:59:59.999 of the last day of time's month.
     */
    public static long getRangeEnd(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getMonthStart(time));
        calendar.add(Calendar.MONTH, 1);
        // From the 1st at 00:00, one month ahead is the next month's 1st whatever the month's
        // length; subtracting 1 ms lands on the last day's 23:59:59.999.
        return calendar.getTimeInMillis() - 1;
    }

    public static boolean isInSameRange(long a, long b) {
        // The month start includes the year, so the same month in different years compares
        // unequal.
        return getMonthStart(a) == getMonthStart(b);
    }

    public static int getYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    // ---- toMillis ----

    /**
     * month is 0-based, as in Calendar.
     */
    public static long toMillis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // set(year, month, day, hour, minute, second) leaves MILLISECOND alone, so clear() is what
        // makes the milliseconds 0 instead of those of the current moment. With lenient rollover,
        // month 12 becomes January of year + 1.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }

    public static long toTimeMillis(int year, int month, int day, int hour, int minute) {
        return toMillis(year, month, day, hour, minute);
    }

    // ---- comparisons ----

    public static boolean isSameDay(long a, long b) {
        return getDayStart(a) == getDayStart(b);
    }

    public static boolean isSameYear(long a, long b) {
        return getYear(a) == getYear(b);
    }

    public static boolean isToday(Calendar calendar) {
        return isSameDay(calendar.getTimeInMillis(), System.currentTimeMillis());
    }

    /**
     * True when the date year/month/day (month 0-based) is the day before now's day.
     */
    public static boolean isYesterday(long now, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDayStart(now));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // The month is compared 0-based, as Calendar gives it, so a caller passing 1-12 will not
        // match.
        return calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month
                && calendar.get(Calendar.DAY_OF_MONTH) == day;
    }

    /**
     * True when the day year/month/day (month 0-based) overlaps [start, end].
     */
    public static boolean isInRange(int year, int month, int day, long start, long end) {
        long dayStart = toMillis(year, month, day, 0, 0);
        // Both intervals count as closed. The day [00:00, 23:59:59.999] overlaps [start, end]
        // unless it ends before start or begins after end, so a range starting exactly at the next
        // midnight gives false.
        return dayStart <= end && addDays(dayStart, 1) - 1 >= start;
    }

    public static boolean isBeforeNow(long time) {
        // Strictly earlier: a time equal to the current millisecond counts as not yet past.
        return time < System.currentTimeMillis();
    }

    public static boolean isOverdue(long time) {
        return isBeforeNow(time);
    }

    public static boolean isOutdated(long time) {
        return isBeforeNow(time);
    }

    /**
     * Monday to Friday.
     */
    public static boolean isWeekday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Only the day of the week decides; no list of public holidays is consulted, so isHoliday
        // means weekend only.
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }

    /**
     * Saturday or Sunday.
     */
    public static boolean isHoliday(long time) {
        return !isWeekday(time);
    }

    /**
     * 00:00 by the clock, seconds ignored.
     */
    public static boolean isMidnight(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Because seconds are ignored, any time from 00:00:00.000 to 00:00:59.999 is true.
        return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0;
    }

    /**
     * 23:59 by the clock, seconds ignored.
     */
    public static boolean isDayEnd(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY) == 23 && calendar.get(Calendar.MINUTE) == 59;
    }

    // ---- counts ----

    /**
     * The calendar days that start to end touches, both counted: the same day gives 1.
     */
    public static int daysBetween(long start, long end) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(getDayStart(start));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(getDayStart(end));
        // Counted on UTC day numbers of the local dates, so a daylight-saving day still counts 1.
        long dayA = (a.getTimeInMillis() + a.get(Calendar.ZONE_OFFSET) + a.get(Calendar.DST_OFFSET)) / DAY_IN_MILLIS;
        long dayB = (b.getTimeInMillis() + b.get(Calendar.ZONE_OFFSET) + b.get(Calendar.DST_OFFSET)) / DAY_IN_MILLIS;
        // The + 1 counts both ends, so consecutive days give 2. An end one day before start gives
        // 0, and earlier ends give negative counts.
        return (int) (dayB - dayA) + 1;
    }

    public static int getDaysBetween(long start, long end) {
        return daysBetween(start, end);
    }

    public static int countDays(long start, long end) {
        return daysBetween(start, end);
    }

    public static int getTimeSpan(long start, long end) {
        return daysBetween(start, end);
    }

    /**
     * 0 before 12:00, 1 before 18:00, 2 after.
     */
    public static int getTimeSlot(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The boundaries belong to the later slot: 11:59 gives 0, 12:00 and 17:59 give 1, and
        // 18:00 gives 2.
        return hour < 12 ? 0 : hour < 18 ? 1 : 2;
    }

    /**
     * One grid row per hour of the day.
     */
    public static int getHourRow(int hourOfDay) {
        return hourOfDay;
    }

    public static int getDayNumber(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 周日 to 周六.
     */
    public static String getWeekName(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // ---- text ----

    public static String format(long time, String pattern) {
        // A new formatter on each call keeps calls on different threads from sharing one
        // SimpleDateFormat. A malformed pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * The device's short date form.
     */
    public static String formatDate(long time, Context context) {
        // android.text.format.DateFormat.getDateFormat follows the user's date settings, so the
        // order of the fields and the separators differ between devices.
        return android.text.format.DateFormat.getDateFormat(context).format(new Date(time));
    }

    public static String formatDay(long time) {
        return formatDate(time);
    }

    public static String formatFullDate(long time) {
        return formatDate(time);
    }

    public static String formatYearMonthDay(long time) {
        return formatDate(time);
    }

    public static String today() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * yyyyMMdd, a key that equals for times of one day.
     */
    public static String formatDateKey(long time) {
        // With fixed-width digits and a four-digit year, comparing these keys as text orders them
        // by date.
        return format(time, "yyyyMMdd");
    }

    /**
     * The day's 00:00 in milliseconds, the key of per-day maps.
     */
    public static long toDayKey(long time) {
        // Gives the same value as toDayKey(Calendar) for the same instant, so keys built from
        // either overload match in one map.
        return getDayStart(time);
    }

    /**
     * yyyy-MM-dd HH:mm; parseTime reads it back.
     */
    public static String formatDateAndTime(long time) {
        // Seconds are dropped, so parsing the text back gives the original time only when that
        // time falls on a whole minute.
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * yyyy-MM-dd HH:mm; parseDateTime reads it back.
     */
    public static String formatDateTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDayTime(long time) {
        return formatDateTime(time);
    }

    public static String formatLongDate(long time) {
        return formatDateTime(time);
    }

    public static String formatFullDateTime(long time) {
        return formatDateTime(time);
    }

    public static String formatTimestamp(long time) {
        return formatDateTime(time);
    }

    public static String formatVoteTime(long time) {
        return formatDateTime(time);
    }

    /**
     * MM-dd
     */
    public static String formatShortDate(long time) {
        return format(time, "MM-dd");
    }

    public static String formatMonthDay(long time) {
        return formatShortDate(time);
    }

    /**
     * MM-dd HH:mm
     */
    public static String formatDeadline(long time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String formatRemindTime(long time) {
        return formatDeadline(time);
    }

    /**
     * HH:mm
     */
    public static String formatHourMinute(long time) {
        return format(time, "HH:mm");
    }

    public static String formatTimeOfDay(long time) {
        return formatHourMinute(time);
    }

    public static String formatSignTime(long time) {
        return formatHourMinute(time);
    }

    public static String formatClockTime(long time) {
        return formatHourMinute(time);
    }

    /**
     * yyyy-MM
     */
    public static String formatYearMonth(long time) {
        return format(time, "yyyy-MM");
    }

    public static String formatMonth(long time) {
        return formatYearMonth(time);
    }

    /**
     * A length of time as H:mm:ss, for example 3725000 gives 1:02:05. Negative lengths count as 0.
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        // Hours do not wrap at 24: 90,000,000 ms is 90,000 s, which gives 25:00:00. Locale.ROOT
        // keeps the digits ASCII whatever the device locale.
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatDurationMillis(long millis) {
        return formatDuration(millis);
    }

    // ---- parsing ----

    private static long parse(String text) {
        if (text == null) {
            return 0L;
        }
        // Trimming lets surrounding spaces pass, while the length check below still rejects any
        // text left over after the date.
        String trimmed = text.trim();
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict mode rejects values out of range, such as month 13 or 25:00. A lenient
            // formatter would roll them into a later date instead.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            // With a ParsePosition, a failed parse returns null instead of throwing
            // ParseException.
            Date date = format.parse(trimmed, position);
            if (date != null && position.getIndex() == trimmed.length()) {
                return date.getTime();
            }
        }
        // 0 stands for failure, so text naming the instant 0 itself cannot be told apart from
        // unreadable text.
        return 0L;
    }

    public static long parseDate(String text) {
        return parse(text);
    }

    public static long parseTime(String text) {
        return parse(text);
    }

    public static long parseDateTime(String text) {
        return parse(text);
    }

    public static long parseRemindTime(String text) {
        return parse(text);
    }

    public static long toMillis(String text) {
        return parse(text);
    }

    public static long toSortableTime(String text) {
        return parse(text);
    }

    /**
     * A full date, or "MM-dd HH:mm:ss" / "MM-dd HH:mm" / "MM-dd" placed in the current year.
     */
    public static long parseYearRemindTime(String text) {
        long full = parse(text);
        if (full != 0L || text == null) {
            // Full dates are handled by parse. A null returns 0 here, while empty or short text
            // falls through to the month-day patterns.
            return full;
        }
        String trimmed = text.trim();
        // The current year is prefixed before the strict parse, so "02-29" is accepted only in a
        // leap year; otherwise every pattern fails and 0 is returned.
        String withYear = format(System.currentTimeMillis(), "yyyy") + "-" + trimmed;
        for (String pattern : new String[]{"MM-dd HH:mm:ss", "MM-dd HH:mm", "MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-" + pattern, Locale.getDefault());
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(withYear, position);
            if (date != null && position.getIndex() == withYear.length()) {
                Calendar parsed = Calendar.getInstance();
                parsed.setTime(date);
                parsed.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
                return parsed.getTimeInMillis();
            }
        }
        return 0L;
    }

    /**
     * A date and time ("yyyy-MM-dd HH:mm:ss"...) as its time in milliseconds; "HH:mm" or
     * "HH:mm:ss" as milliseconds since 00:00; 0 for other text.
     */
    public static long timeToMillis(String text) {
        if (text == null) {
            return 0L;
        }
        long dateTime = parse(text);
        if (dateTime != 0L) {
            return dateTime;
        }
        // Each part is multiplied by its unit, hours then minutes then seconds: "08:30" gives 8 ×
        // 3,600,000 + 30 × 60,000 = 30,600,000. No range check is made, so "25:99" gives
        // 95,940,000.
        String[] parts = text.trim().split(":");
        try {
            long millis = 0L;
            long[] units = {HOUR_IN_MILLIS, MINUTE_IN_MILLIS, SECOND_IN_MILLIS};
            // This length check keeps the loop within the three units; "1:2:3:4" would otherwise
            // index past the end of units.
            if (parts.length < 2 || parts.length > 3) {
                return 0L;
            }
            for (int i = 0; i < parts.length; i++) {
                // Long.parseLong accepts a sign, so "-1:00" gives -3,600,000. A part that is empty
                // or not a number ends in the catch below and returns 0.
                millis += Long.parseLong(parts[i]) * units[i];
            }
            return millis;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
