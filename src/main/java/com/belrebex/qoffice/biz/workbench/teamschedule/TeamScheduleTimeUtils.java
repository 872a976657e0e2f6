/*
 * Converts reminder type names to codes and back, and works out half-day periods: morning runs
 * from 08:30 to 11:30 and afternoon from 13:00 to 17:59, with codes 2 and 3. The tables are filled
 * once in a static block from string resources, so the application's resources must be reachable
 * when the class first loads. Every time function builds on atTimeOfDay, which keeps the date and
 * sets the clock time.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.text.TextUtils;

import com.belrebex.component.AppContext;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TeamScheduleTimeUtils {
    /**
     * putRemindType stores each type in both directions; a second entry with the same name or code
     * overwrites the first.
     */
    private static Map<String, Integer> remindTypeCodes = new HashMap<>();
    private static Map<Integer, String> remindTypeNames = new HashMap<>();

    private static Map<String, Integer> periodCodes = new HashMap<>();
    private static Map<Integer, String> periodNames = new HashMap<>();


    static {
        putRemindType(AppContext.getApplication().getResources().getString(R.string.teamremind_type_sms), 1);
        putRemindType(AppContext.getApplication().getResources().getString(R.string.teamremind_type_none), 2);
        putRemindType(AppContext.getApplication().getResources().getString(R.string.teamremind_type_app), 0);
        putRemindType(AppContext.getApplication().getResources().getString(R.string.teamremind_type_sms_and_app), 3);

        putPeriod("上午", 2);
        putPeriod("下午", 3);
    }

    /**
     * Times after 11:30 and before 13:00 get code 2 from getPeriodCode, so they are named as
     * morning.
     */
    public static String getPeriodName(long time) {
        int periodCode = getPeriodCode(time);
        if (periodCode == 2) {
            return "上午";
        } else {
            return "下午";
        }
    }

    public static long getPeriodStart(long time) {
        // getPeriodCode returns only 2 or 3, so the result is 08:30 or 13:00 on the same day.
        int code = getPeriodCode(time);
        long startTime = 0;
        switch (code) {
            case 2:
                startTime = TeamScheduleTimeUtils.atTimeOfDay(time, 8, 30, 0, 0);
                break;
            case 3:
                startTime = TeamScheduleTimeUtils.atTimeOfDay(time, 13, 0, 0, 0);
                break;
            case 5:
                startTime = TeamScheduleTimeUtils.atTimeOfDay(time, 8, 30, 0, 0);
                break;
            default:
                startTime = TeamScheduleTimeUtils.atTimeOfDay(time, 8, 30, 0, 0);
                break;
        }
        return startTime;
    }

    public static String getDisplayName(MemberVo memberVo) {
        // Returns the localized me text when the member is the signed-in user, and the member's
        // own name otherwise.
        if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
            return AppContext.getApplication().getResources().getString(R.string.me);
        } else {
            return memberVo.getName();
        }
    }

    public static int getMinutesBetween(long m1, long m2) {
        // Integer division truncates toward zero: m1 - m2 = 150000 ms gives 2, and an m2 later
        // than m1 gives a negative count.
        return (int) ((m1 - m2) / 1000 / 60);
    }

    public static String getRemindTypeName(int type) {
        // An unknown type yields an empty string rather than null.
        return TextUtils.isEmpty(remindTypeNames.get(type)) ? "" : remindTypeNames.get(type);
    }

    public static int getRemindTypeCode(String name) {
        // An unknown name yields 0, which is also the code registered for the app reminder type.
        return remindTypeCodes.get(name) == null ? 0 : remindTypeCodes.get(name);
    }

    /**
     * The day is the one the DateUtils calendar sees for the instant; for example, any time on a
     * day with (8, 30, 0, 0) becomes that day at 08:30:00.000.
     */
    public static long atTimeOfDay(long dateInMills, int hour, int minute, int second, int milis) {
        Calendar cal = DateUtils.getCalendar();
        cal.setTime(new Date(dateInMills));
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, milis);
        return cal.getTimeInMillis();
    }

    public static long getStartOfPeriod(long todayTime, String period) {
        if (period.equals("上午")) {
            return TeamScheduleTimeUtils.atTimeOfDay(todayTime, 8, 30, 0, 0);
        } else if (period.equals("下午")) {
            return TeamScheduleTimeUtils.atTimeOfDay(todayTime, 13, 0, 0, 0);
        } else {
            return atTimeOfDay(todayTime, 8, 30, 0, 0);
        }
    }

    /**
     * For any period other than the two labels, both bounds stay 0.
     */
    public static long[] getPeriodBounds(long todayTime, String period) {
        long[] bounds = new long[2];
        Calendar cal = DateUtils.getCalendar();
        cal.setTime(new Date(todayTime));
        if ("上午".equals(period)) {
            bounds[0] = atTimeOfDay(todayTime, 8, 30, 0, 0);
            bounds[1] = atTimeOfDay(todayTime, 11, 30, 0, 0);
        } else if ("下午".equals(period)) {
            bounds[0] = atTimeOfDay(todayTime, 13, 0, 0, 0);
            bounds[1] = atTimeOfDay(todayTime, 17, 59, 0, 0);
        }

        return bounds;
    }

    public static int getPeriodCode(long startDate) {
        Calendar cal = DateUtils.getCalendar();
        cal.setTime(new Date(startDate));

        long startAM = TeamScheduleTimeUtils.atTimeOfDay(startDate, 8, 30, 0, 0);
        long endAM = TeamScheduleTimeUtils.atTimeOfDay(startDate, 11, 30, 0, 0);
        long startPM = TeamScheduleTimeUtils.atTimeOfDay(startDate, 13, 0, 0, 0);
        long endPM = TeamScheduleTimeUtils.atTimeOfDay(startDate, 17, 59, 0, 0);

        int code = 2;

        // Example: 12:15 fails both ranges and is neither before 08:30 nor after 17:59, so it
        // keeps the default 2; 19:00 gives 3 and 07:00 gives 2.
        if (startDate >= startAM && startDate <= endAM) {
            code = 2;
        } else if (startDate >= startPM && startDate <= endPM) {
            code = 3;
        } else {
            if (startDate < startAM) {
                code = 2;
            } else if (startDate > endPM) {
                code = 3;
            }
        }
        return code;
    }


    private static void putPeriod(String name, int periodCode) {
        periodCodes.put(name, periodCode);
        periodNames.put(periodCode, name);
    }

    private static void putRemindType(String typeName, int typeCode) {
        remindTypeCodes.put(typeName, typeCode);
        remindTypeNames.put(typeCode, typeName);
    }


    public static long minusMinutes(long beginTime, int remindMinutes) {
        // Example: remindMinutes 15 subtracts 15 * 60 * 1000 = 900000 ms.
        return beginTime - remindMinutes * 60 * 1000;
    }

}
