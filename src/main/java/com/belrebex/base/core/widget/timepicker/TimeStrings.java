/*
 * Static helpers that build and parse the labels shown in the time pickers: years, months, days,
 * month-day pairs, hours and minutes. The year, month and day suffixes come from string resources
 * read through AppContext.getApplication(), and the parsers split on those same suffixes. Methods
 * noted as taking a month from 0 shift it to 1-based for display, and parseMonth shifts it back.
 * Days, hours and minutes are padded to two digits.
 */
package com.belrebex.base.core.widget.timepicker;

import com.belrebex.base.R;
import com.belrebex.component.AppContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeStrings {

    /**
     * 获取这一年的所有日期的格式化字符串:xx月xx日
     */
    public static List<String> getDaysOfYear(int year) {
        // The leap-year rule gives 366 entries for 2024 and 365 for 2023. The month is left
        // unpadded and the day padded, which matches formatMonthDay.
        boolean isRunYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        int totalDays = isRunYear ? 366 : 365;
        List<String> data = new ArrayList<>(totalDays);
        int[] days = new int[]{31, isRunYear ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        for (int i = 0; i < 12; i++) {
            for (int j = 1; j <= days[i]; j++) {
                data.add((i + 1) + AppContext.getApplication().getString(R.string.month) + String.format("%02d", j) + AppContext.getApplication().getString(R.string.day));
            }
        }
        return data;
    }

    /**
     * @param str: 选中的数据 格式是：01日
     * @return 从字符串中解析出日
     */
    public static int parseDay(String str) {
        int day = -1;
        try {
            // Parses the text before the first day suffix, so a label from formatDay(5) returns 5.
            // A null input or any parse error returns -1.
            String dayStr = str.split(AppContext.getApplication().getString(R.string.day))[0];
            day = Integer.parseInt(dayStr);
        } catch (Exception e) {
        }
        return day;
    }

    /**
     * 生成指定月份的所有日的格式化数据：xx日
     *
     * @param truemonth 从0开始
     */
    public static List<String> getDaysInMonth(int year, int truemonth) {
        // A truemonth outside 0 to 11 leaves day at 0 and returns an empty list. February gives 29
        // entries in 2000 and 28 in 1900.
        int day = 0;
        switch (truemonth) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
                day = 31;
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                day = 30;
                break;
            case 1:
                boolean runyear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                day = runyear ? 29 : 28;
                break;
        }
        List<String> days = new ArrayList<>(day);
        for (int i = 1; i <= day; i++) {
            days.add(String.format("%02d", i) + AppContext.getApplication().getString(R.string.day));
        }
        return days;
    }

    /**
     * @return 从0-23的小时数集合
     */
    public static List<String> getHours() {
        List<String> hours = new ArrayList<>(24);
        for (int i = 0; i < 24; i++) {
            hours.add(String.format("%02d", i));
        }
        return hours;
    }

    /**
     * @return 从00-59的分钟数集合
     */
    public static List<String> getMinutes() {
        List<String> minutes = new ArrayList<>(60);
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format("%02d", i));
        }
        return minutes;
    }

    /**
     * 从类似01月25日中，得到月,日信息，用于计算当前日期的偏移量
     */
    public static int[] parseMonthAndDay(String str) {
        int[] result = new int[2];
        // Parses a getDaysOfYear or formatMonthDay label. The text before the month suffix, minus
        // one, gives the 0-based month, and the first two characters after it give the day, so
        // month 1 day 25 yields {0, 25}.
        String[] temp = str.split(AppContext.getApplication().getResources().getString(R.string.month));
        // Without a month suffix the result stays {0, 0}. Number and substring errors are not
        // caught here and propagate to the caller.
        if (temp.length >= 2) {
            int month = Integer.valueOf(temp[0]) - 1;
            int day = Integer.valueOf(temp[1].substring(0, 2));
            result[0] = month;
            result[1] = day;
        }
        return result;
    }

    /**
     * 从01月中解析
     */
    public static int parseMonth(String str) {
        // Returns the 0-based month on success; if parsing fails, the default of 1 is returned as
        // it is.
        int month = 1;
        try {
            String mstr = str.split(AppContext.getApplication().getString(R.string.month))[0];
            month = Integer.parseInt(mstr) - 1;
        } catch (Exception e) {
        }
        return month;
    }

    /**
     * 12个月有序的格式化字符串
     */
    public static List<String> getMonths() {
        List<String> months = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            months.add(String.format("%02d", i) + AppContext.getApplication().getString(R.string.month));
        }
        return months;
    }

    /**
     * 将参数转换成xx月xx日
     *
     * @param month,表示那一月份，从0开始
     * @param day,两位数格式
     */
    public static String formatMonthDay(int month, int day) {
        // month + 1 is added as integers before the string concatenation, so month 0 with day 7
        // gives 1, month text, 07, day text.
        return month + 1 + AppContext.getApplication().getString(R.string.month) + String.format("%02d", day) + AppContext.getApplication().getString(R.string.day);
    }

    /**
     * 把有效的天数转换成字符串
     */
    public static String formatDay(int day) {
        return String.format("%02d", day) + AppContext.getApplication().getString(R.string.day);
    }

    /**
     * 把有效的小时数化成两位小时格式的字符串
     */
    public static String formatHour(int hour) {
        return String.format("%02d", hour);
    }

    /**
     * 把有效的分钟数化成两位分钟格式的字符串
     */
    public static String formatMinute(int minute) {
        return String.format("%02d", minute);
    }

    /**
     * 把有效的月份数字化成两位月格式的字符串
     *
     * @param month,从0开始
     */
    public static String formatMonth(int month) {
        // Pads to two digits, unlike formatMonthDay, so month 0 gives 01 followed by the month
        // text.
        return String.format("%02d", month + 1) + AppContext.getApplication().getString(R.string.month);
    }

    /**
     * 格式化字符串年
     */
    public static String formatYear(int year) {
        // Four-digit padding, so 999 becomes 0999.
        return String.format("%04d", year) + AppContext.getApplication().getString(R.string.year);
    }

    /**
     * 生成字符串格式的年月
     * @param truemonth 从0开始
     */
    public static String formatYearMonth(int year, int truemonth) {
        String y = String.format("%04d", year) + AppContext.getApplication().getString(R.string.year);
        String m = String.format("%02d", truemonth + 1) + AppContext.getApplication().getString(R.string.month);
        return y + m;
    }

    /**
     * 生成字符串格式的年月日
     * @param truemonth 从0开始
     */
    public static String formatYearMonthDay(int year, int truemonth, int day) {
        String y = String.format("%04d", year) + AppContext.getApplication().getString(R.string.year);
        String m = String.format("%02d", truemonth + 1) + AppContext.getApplication().getString(R.string.month);
        String d = String.format("%02d", day) + AppContext.getApplication().getString(R.string.day);
        return y + m + d;
    }

    /**
     * 得到日期的格式化字符串，周几、星期几类型
     */
    public static String getWeekdayName(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // month goes straight to Calendar, which counts months from 0. The time fields keep their
        // current values, which do not change the weekday.
        c.set(year, month, day);
        int i = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the index into full_week is 0
        // to 6.
        return AppContext.getApplication().getResources().getStringArray(R.array.full_week)[i - 1];
    }

    /**
     * 从xxxx年中解析出年
     */
    public static int parseYear(String yearstr) {
        int year = -1;
        try {
            String ystr = yearstr.split(AppContext.getApplication().getString(R.string.year))[0];
            year = Integer.parseInt(ystr);
        } catch (Exception e) {
        }
        return year;
    }


    /**
     * 获取以指定年份为中心，前后延伸一百年的格式化年份数据
     */
    public static List<String> getYearsAround(int year) {
        List<String> years = new ArrayList<>(200);
        // endyear is exclusive, so 2000 yields 200 entries, from 1900 to 2099.
        int firstyear = year - 100;
        int endyear = year + 100;
        for (int i = firstyear; i < endyear; i++) {
            years.add(String.format("%04d", i) + AppContext.getApplication().getString(R.string.year));
        }
        return years;
    }

    /**
     * 得到年数据
     */
    public static List<String> getYearRange(int firstyear, int endyear) {
        List<String> years = new ArrayList<>(200);
        // endyear is exclusive, so a firstyear at or above endyear gives an empty list. The
        // capacity of 200 is only the initial size.
        for (int i = firstyear; i < endyear; i++) {
            years.add(String.format("%04d", i) + AppContext.getApplication().getString(R.string.year));
        }
        return years;
    }
}
