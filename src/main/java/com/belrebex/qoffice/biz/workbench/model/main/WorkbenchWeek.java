/*
 * Models one Monday-to-Sunday week for a workbench view: its start and end millis, its week number
 * and the year that number belongs to, seven date and weekday labels, and which day, if any, is
 * today. init() derives all of this from mStartCalendar. nextWeek, previousWeek and navigateToTime
 * shift that calendar by whole weeks and then call init again. Static helpers count the weeks in a
 * year and build a cached list of week labels. The static navigateToTime parses such a label back
 * into a week. Week numbers always use Monday as the first day and need at least four days in week
 * one.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import android.text.TextUtils;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.sdcy.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;


public class WorkbenchWeek {
    /**
     * Weekday labels in Monday-first order; init gives position i of mWeekDays the label
     * sWeeks[i].
     */
    private static final String[] sWeeks = new String[]{"周一", "周二", "周三", "周四", "周五",
            "周六", "周日"};
    private long startTime;
    private long endTime;
    /**
     * Index 0..6 of today within this week, or -1 when today is not in it.
     */
    private int todayPosition;
    /**
     * Day index 0..6 of the last time passed to navigateToTime, or -1 before any navigation.
     */
    private int navigatePosition;
    private int year;
    private int weekOfYear;
    private WeekDay[] mWeekDays;
    private boolean isCurrentWeek;
    private Calendar mStartCalendar;
    private Calendar mTodayCalendar;

    /**
     * Static cache shared by every instance; once it is non-empty, getWeekList returns it without
     * rebuilding.
     */
    private static List<String> weekList;

    public static int getWeekCounts(int year) {
        if (year < 1900 || year > 9999) {
            throw new InvalidParameterException("年度必须大于等于1900年小于等于9999年");
        }
        // Example: Dec 31 2020 is a Thursday, so it falls in week 53 and 2020 has 53 weeks. Dec 31
        // 2024 lands in week 1 of 2025, and seven days earlier is week 52, so 2024 has 52 weeks.
        Calendar c = DateUtils.newCalendar();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        c.set(Calendar.DAY_OF_MONTH, 31);
        int weekNum = getWeekOfYear(c);
        // Dec 31 may already belong to week 1 of the next year
        if (weekNum == 1) {
            c.add(Calendar.DAY_OF_YEAR, - 7);
            weekNum = getWeekOfYear(c);
        }
        return weekNum;
    }
    private static int getWeekDay(Calendar calendar) {
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 2 gives Monday=0 through
        // Saturday=5, and Sunday becomes -1, which is remapped to 6.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (day == -1) {
            day = 6;
        }
        return day;
    }


    public static List<String> getWeekList() {
        if(!CollectionUtils.isEmptyCollection(weekList)){
            return weekList;
        }

        weekList = new ArrayList<>();
        Calendar calendar = DateUtils.getWeekStartCalendar();
        int curYear = calendar.get(Calendar.YEAR);
        int weekOfYear = getWeekOfYear(calendar);
        // A week numbered 1 whose start is still in December belongs to the next year, so the
        // current week is labelled under that year.
        if (weekOfYear == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            curYear++;
        }

        calendar.add(Calendar.YEAR, - 2);
        // Covers five years, from curYear-2 to curYear+2, in ascending order with weeks 1..N each.
        // The list size is the sum of getWeekCounts over those years.
        for (int year = curYear - 2; year <= curYear + 2; year++) {
            int weekCounts = getWeekCounts(year);
            for(int i = 1; i <= weekCounts ; i++){
                // Only the current week uses the wb_week_des_1 format; all other weeks use
                // wb_week_des. Both formats take the year and the week number.
                if(year == curYear && i == weekOfYear){
                    weekList.add(AppContext.getApplication().getString(R.string.wb_week_des_1, year, i));
                }
                else{
                    weekList.add(AppContext.getApplication().getString(R.string.wb_week_des, year, i));
                }
            }
            calendar.add(Calendar.YEAR, 1);
        }

        return weekList;
    }


    // Weeks start on Monday; the first week needs at least 4 days in the year
    private static int getWeekOfYear(Calendar calendar) {
        // These settings change the caller's calendar itself, so the calendar keeps Monday-first
        // numbering after the call.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }


    public WorkbenchWeek() {
        todayPosition = -1;
        navigatePosition = -1;
    }

    private long getWeekTitleTime(){
        return getTitleCalendar().getTimeInMillis();
    }


    public String getDate(int position) {
        return getWeekDay(position).getDate();
    }

    public long getEndTime() {
        return endTime;
    }

    public int getNavigatePosition() {
        return navigatePosition;
    }

    public Calendar getStartCalendar() {
        // Returns a copy so callers cannot move the internal start, which init and the navigation
        // methods rely on.
        return (Calendar) mStartCalendar.clone();
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Unlike getStartCalendar, this returns the internal instance rather than a copy.
     */
    public Calendar getTitleCalendar() {
        if (isCurrentWeek) {
            return mTodayCalendar;
        } else {
            return mStartCalendar;
        }
    }

    public String getTitleDesc(){
        return DateUtils.formatDate(getWeekTitleTime());
    }

    public int getTodayPosition() {
        return todayPosition;
    }

    public String getWeek(int position) {
        return getWeekDay(position).getWeek();
    }

    public WeekDay[] getWeekDays() {
        return mWeekDays;
    }

    public int getYear() {
        return year;
    }

    public void init() {
        // With no start set yet, the week defaults to the one getWeekStartCalendar returns.
        if (mStartCalendar == null) {
            mStartCalendar = DateUtils.getWeekStartCalendar();
        }
        startTime = mStartCalendar.getTimeInMillis();
        Calendar endCalendar = (Calendar) mStartCalendar.clone();
        // endTime is the start plus six days at the same time of day, not the end of Sunday.
        endCalendar.add(Calendar.DATE, 6);
        endTime = endCalendar.getTimeInMillis();
        // The year is the one weekOfYear belongs to. A week whose Monday falls in December and
        // whose Sunday falls in January is counted under the new year only when it is week 1.
        weekOfYear = getWeekOfYear(mStartCalendar);
        // Example: Monday Dec 29 2025 to Sunday Jan 4 2026 is week 1, so year becomes 2026. A
        // December week numbered 52 keeps the start's year.
        year = weekOfYear == 1 ? endCalendar.get(Calendar.YEAR) : mStartCalendar.get(Calendar.YEAR);

        isCurrentWeek = false;
        Calendar calendar = (Calendar) mStartCalendar.clone();
        mWeekDays = new WeekDay[7];
        for (int i = 0; i < 7; ++i) {
            // Unpadded month/day text, such as "1/4".
            String date = (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DATE);
            mWeekDays[i] = new WeekDay(date, sWeeks[i]);
            if(!DateUtils.isToday(calendar)){
                mWeekDays[i].setToday(false);
            }
            else {
                mWeekDays[i].setToday(true);

                isCurrentWeek = true;
                todayPosition = i;

                mTodayCalendar = (Calendar) calendar.clone();
            }
            calendar.add(Calendar.DATE, 1);
        }
    }

    public boolean isCurrentWeek() {
        return isCurrentWeek;
    }

    public boolean isToday(int position) {
        return getWeekDay(position).isToday();
    }


    public void navigateToTime(long time) {

        int page = 0;
        int dif = 0;
        // A time inside [startTime, endTime] leaves dif and page at 0, so the week stays and only
        // navigatePosition changes.
        if (time > endTime) {
            dif = DateTimeUtils.daysBetween(endTime, time);

        } else if (time < startTime) {
            dif = DateTimeUtils.daysBetween(startTime, time);
        }

        if (dif > 0) {
            // Whole-week steps rounded away from zero. For example, dif 8 gives page 2 and dif -3
            // gives page -1.
            page = (int) Math.ceil(dif / 7.0);
        } else if (dif < 0) {
            page = (int) Math.floor(dif / 7.0);
        }

        if (page != 0) {
            mStartCalendar.add(Calendar.DATE, 7 * (page));
            todayPosition = -1;
            init();
        }

        Calendar calendar = DateUtils.newCalendar();
        calendar.setTimeInMillis(time);
        // Set on every call, whether or not the week moved.
        navigatePosition = getWeekDay(calendar);
    }

    public void nextWeek() {
        mStartCalendar.add(Calendar.DATE, 7);
        // init only sets todayPosition when today falls in the new week, so the old index must be
        // cleared first.
        todayPosition = -1;
        init();
    }

    public void previousWeek() {
        mStartCalendar.add(Calendar.DATE, -7);
        todayPosition = -1;
        init();
    }

    public void setCurrentWeek(boolean currentWeek) {
        isCurrentWeek = currentWeek;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNavigatePosition(int navigatePosition) {
        this.navigatePosition = navigatePosition;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTodayPosition(int todayPosition) {
        this.todayPosition = todayPosition;
    }

    public void setWeekDays(WeekDay[] weekDays) {
        mWeekDays = weekDays;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Guards both the 0..6 range and the requirement that init() has built mWeekDays.
     */
    private WeekDay getWeekDay(int position) {
        if (position < 0 || position > 6) {
            throw new InvalidParameterException("position must 0 to 6");
        }
        if (mWeekDays == null) {
            throw new RuntimeException("please first invoke init method");
        }
        return mWeekDays[position];
    }



    public int getWeekOfYear() {
        return weekOfYear;
    }

    /**
     * Expects text of the form "<year>年第<week>周" or "<year>, week <week>", as built for getWeekList. Any parse or calendar
     * failure is swallowed and leaves the week unchanged.
     */
    public static void navigateToTime(WorkbenchWeek workbenchWeek, String text){
            try {
                if (!TextUtils.isEmpty(text)) {
                    // Limit 3 keeps at most two splits. "2025年第12周" gives ["2025", "12", ""],
                    // "2025, week 12" gives ["2025", "12"], and a trailing " (" suffix splits off
                    // as well.
                    String[] split = text.split("年第|周|, week | \\(", 3);

                    int year = Integer.valueOf(split[0]);
                    int weekOfYear = Integer.valueOf(split[1]);

                    Calendar calendar = DateUtils.newCalendar();
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.setMinimalDaysInFirstWeek(4);

                    calendar.set(Calendar.YEAR, year);
                    // Year and week are applied together in Monday-first, four-day numbering,
                    // matching the labels.
                    calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear);
                    // force the calendar to recompute fields before changing the day of week
                    calendar.get(Calendar.WEEK_OF_YEAR);
                    // Lands on the Monday of the parsed week, so the navigation that follows sets
                    // navigatePosition to 0.
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    workbenchWeek.navigateToTime(calendar.getTimeInMillis());
                }
            } catch (Exception e) {
            }
    }


    /**
     * A non-static inner class that holds one day's "M/d" date, weekday label and today flag, as
     * filled in by init.
     */
    class WeekDay {
        private String date;
        private String week;
        private boolean isToday;

        public WeekDay(String date, String week) {
            this.date = date;
            this.week = week;
        }

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public boolean isToday() {
            return isToday;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setToday(boolean today) {
            isToday = today;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }

}
