/*
 * Expands a reminder's recurrence rule into concrete trigger times, in milliseconds, inside a
 * requested range. expandInRange first clips the range to the event's own start and end, then
 * dispatches on the frequency type to one expander. Each expander appends matching times to a
 * shared list. Most rule strings are split by parseRemindMap into key/time pairs, and each time is
 * read by parseTime as HHmmss. Entries that cannot be parsed are skipped and the rest are still
 * expanded. The returned list is not sorted; times come out grouped per map entry, in HashMap
 * order.
 */
package com.belrebex.qoffice.biz.schedule;

import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.RFrequency;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RecurrenceExpander {
    /**
     * The key is the step in days. Stepping starts from the event's own start day rather than the
     * range start, so occurrences stay aligned to that day. Example: event on day 1 with step 3
     * and range days 5 to 9 walks days 1, 4, 7, 10 and keeps only day 7.
     */
    private static void expandEveryNDays(long eventStartTime, long start, long end,
                                         String remindTime, List<Long> acList) {
        Map<String, String> rtMap = parseRemindMap(remindTime);
        for (Map.Entry<String, String> entry : rtMap.entrySet()) {
            try {
                String interval = entry.getKey();
                String time = entry.getValue();
                int days = Integer.parseInt(interval);

                int[] hms = new int[3];
                if (!parseTime(time, hms)) {
                    continue;
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(eventStartTime);
                calendar.set(Calendar.HOUR_OF_DAY, hms[0]);
                calendar.set(Calendar.MINUTE, hms[1]);
                calendar.set(Calendar.SECOND, hms[2]);
                // Milliseconds are not reset, so they carry over from eventStartTime into every
                // occurrence.
                long time4Now = calendar.getTimeInMillis();
                while (time4Now <= end) {
                    if (time4Now >= start) {
                        acList.add(time4Now);
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, days);
                    time4Now = calendar.getTimeInMillis();
                }
            } catch (RuntimeException e) {
                continue;
            }
        }
    }

    private static void expandDaily(long start, long end, String remindTime,
                                    List<Long> acList) {
        Map<String, String> rtMap = parseRemindMap(remindTime);
        for (Map.Entry<String, String> entry : rtMap.entrySet()) {
            try {
                String time = entry.getValue();

                int[] hms = new int[3];
                if (!parseTime(time, hms)) {
                    continue;
                }

                Calendar calendar = Calendar.getInstance();
                // The first candidate is at the remind time on the range's first day; if that is
                // earlier than start, the check below skips it and stepping moves to the next day.
                calendar.setTimeInMillis(start);
                calendar.set(Calendar.HOUR_OF_DAY, hms[0]);
                calendar.set(Calendar.MINUTE, hms[1]);
                calendar.set(Calendar.SECOND, hms[2]);
                long time4Now = calendar.getTimeInMillis();
                while (time4Now <= end) {
                    if (time4Now >= start) {
                        acList.add(time4Now);
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    time4Now = calendar.getTimeInMillis();
                }
            } catch (RuntimeException e) {
                continue;
            }
        }
    }

    /**
     * The map key is the day of the month. Months that are too short for that day are skipped
     * instead of being clamped to their last day.
     */
    private static void expandMonthlyOnDay(long start, long end, String remindTime,
                                           List<Long> acList) {
        Map<String, String> rtMap = parseRemindMap(remindTime);
        for (Map.Entry<String, String> entry : rtMap.entrySet()) {
            String day = entry.getKey();
            String time = entry.getValue();

            int monthday = 0;

            try {
                monthday = Integer.parseInt(day);
                int[] hms = new int[3];
                if (!parseTime(time, hms)) {
                    continue;
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(start);
                calendar.set(Calendar.HOUR_OF_DAY, hms[0]);
                calendar.set(Calendar.MINUTE, hms[1]);
                calendar.set(Calendar.SECOND, hms[2]);

                // Seeding with start rather than the calendar's time guarantees at least one pass
                // through the loop whenever start is within end.
                long time4Now = start;
                while (time4Now <= end) {
                    int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // Example with day 31 from mid-January: January 31 is added, add(MONTH) lands
                    // on February 28 or 29, February is too short and is skipped, then add(MONTH)
                    // gives March 28, which set(DAY_OF_MONTH) moves to March 31.
                    if (monthday > dayOfMonth) {
                        calendar.add(Calendar.MONTH, 1);
                        time4Now = calendar.getTimeInMillis();
                        continue;
                    }

                    calendar.set(Calendar.DAY_OF_MONTH, monthday);
                    time4Now = calendar.getTimeInMillis();
                    if (time4Now >= start && time4Now <= end) {
                        acList.add(time4Now);
                    }
                    calendar.add(Calendar.MONTH, 1);
                    time4Now = calendar.getTimeInMillis();
                }
            } catch (RuntimeException e) {
                continue;
            }
        }
    }

    private static void expandWeekly(long start, long end, String remindTime,
                                     List<Long> acList) {
        Map<String, String> rtMap = parseRemindMap(remindTime);
        for (Map.Entry<String, String> entry : rtMap.entrySet()) {
            String dayOfWeek = entry.getKey();
            String time = entry.getValue();

            int d = 0;

            try {
                d = Integer.parseInt(dayOfWeek);
                int[] hms = new int[3];
                if (!parseTime(time, hms)) {
                    continue;
                }

                Calendar calendar = Calendar.getInstance();

                calendar.setTimeInMillis(start);
                calendar.set(Calendar.HOUR_OF_DAY, hms[0]);
                calendar.set(Calendar.MINUTE, hms[1]);
                calendar.set(Calendar.SECOND, hms[2]);

                // Calendar counts Sunday as 1, so after the decrement Sunday is 0 and Saturday is
                // 6. A key of 7 is folded to 0, so 7 and 0 both mean Sunday and 1 means Monday.
                int calDay = calendar.get(Calendar.DAY_OF_WEEK);
                calDay--;
                d = d == 7 ? 0 : d;

                // Moves forward to the first matching weekday on or after start's day. Example:
                // start on Friday (5) with key 2 makes d = 9 and adds 4 days, reaching the next
                // Tuesday.
                if (calDay > d) {
                    d += 7;
                    calendar.add(Calendar.DAY_OF_MONTH, d - calDay);
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, d - calDay);
                }

                long time4Now = calendar.getTimeInMillis();
                while (time4Now <= end) {
                    if (time4Now >= start) {
                        acList.add(time4Now);
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                    time4Now = calendar.getTimeInMillis();
                }
            } catch (RuntimeException e) {
                continue;
            }

        }
    }

    /**
     * Looks only at the parsed moment and the same moment one year later, so any range yields at
     * most two times.
     */
    private static void expandYearly(long start, long end, String remindTime,
                                     List<Long> acList) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.parseYearRemindTime(remindTime));
        for (int index = 0; index < 2; index++) {
            if (calendar.getTimeInMillis() >= start
                    && calendar.getTimeInMillis() <= end) {
                acList.add(calendar.getTimeInMillis());
            }
            calendar.add(Calendar.YEAR, 1);
        }
    }

    /**
     * Needs at least six characters and reads them as two-digit hour, minute and second. For
     * example, "093000" gives 9, 30, 0; characters past the sixth are ignored.
     */
    private static boolean parseTime(String time, int[] hms) {
        try {
            if (time.length() < 6) {
                return false;
            }
            hms[0] = Integer.parseInt(time.substring(0, 2));
            hms[1] = Integer.parseInt(time.substring(2, 4));
            hms[2] = Integer.parseInt(time.substring(4, 6));
        } catch (RuntimeException e) {
            return false;
        }

        return true;
    }

    /**
     * warkdays maps a day-start timestamp to whether that day is worked. A weekday counts unless
     * the map marks it false, and a weekend day counts only if the map marks it true.
     */
    private static void expandWorkdays(long start, long end, String remindTime,
                                       TreeMap<Long, Boolean> warkdays, List<Long> acList) {
        Map<String, String> rtMap = parseRemindMap(remindTime);
        for (Map.Entry<String, String> entry : rtMap.entrySet()) {
            try {
                String time = entry.getValue();

                int[] hms = new int[3];
                if (!parseTime(time, hms)) {
                    continue;
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(start);
                calendar.set(Calendar.HOUR_OF_DAY, hms[0]);
                calendar.set(Calendar.MINUTE, hms[1]);
                calendar.set(Calendar.SECOND, hms[2]);
                long time4Now = calendar.getTimeInMillis();
                while (time4Now <= end) {
                    if (time4Now >= start) {
                        Boolean isWorkday = warkdays.get(DateUtils.getDayStartMillis(time4Now));
                        if (DateUtils.isWeekday(time4Now)) {
                            if (isWorkday == null || isWorkday) {
                                acList.add(time4Now);
                            }
                        } else if (isWorkday != null && isWorkday) {
                            acList.add(time4Now);
                        }
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    time4Now = calendar.getTimeInMillis();
                }
            } catch (RuntimeException e) {
                continue;
            }
        }
    }

    private static void expandOnce(long start, long end, String remindTime,
                                   List<Long> acList) {
        long remindMillis = DateUtils.parseRemindTime(remindTime);
        if (remindMillis >= start && remindMillis <= end) {
            acList.add(remindMillis);
        }
    }

    public static List<Long> expandInRange(long start, long end, ContentDetail contentDetail, TreeMap<Long, Boolean> warkdays) {
        // Returns null when the range is inverted, when the event starts after the range, or when
        // the event has a positive end before the range. An end time of 0 or less means the event
        // has no end.
        if (start > end || contentDetail.getStartTime() > end || contentDetail.getEndTime() > 0 && contentDetail.getEndTime() < start) {
            return null;
        }
        RFrequency rFrequency = contentDetail.getRfrequency();

        if (rFrequency == null) {
            return null;
        }

        // Clips the range to the event's lifetime. Example: range 100 to 500 with event start 200
        // and end 300 expands over 200 to 300.
        long expandStart = contentDetail.getStartTime() > start ? contentDetail.getStartTime() : start;
        long expandEnd = contentDetail.getEndTime() < end && contentDetail.getEndTime() > 0 ? contentDetail.getEndTime() : end;
        List<Long> acList = new ArrayList<>();
        switch (rFrequency.getType()) {
            case 0:
                expandOnce(expandStart, expandEnd, rFrequency.getRemindTime(), acList);
                break;
            case 1:
                expandDaily(expandStart, expandEnd, rFrequency.getRemindTime(), acList);
                break;
            case 7:
                expandWorkdays(expandStart, expandEnd, rFrequency.getRemindTime(), warkdays, acList);
                break;
            case 2:
            case 4:
                expandWeekly(expandStart, expandEnd, rFrequency.getRemindTime(), acList);
                break;
            case 3:
                expandMonthlyOnDay(expandStart, expandEnd, rFrequency.getRemindTime(), acList);
                break;
            case 6:
                // This is the only branch that passes the event's own start, which
                // expandEveryNDays uses as the base of its step.
                expandEveryNDays(contentDetail.getStartTime(), expandStart, expandEnd, rFrequency.getRemindTime(), acList);
                break;
            case 5:
                expandYearly(expandStart, expandEnd, rFrequency.getRemindTime(), acList);
                break;
            // Unknown types return an empty list rather than null, so callers must handle both
            // results.
            default:
                break;
        }

        return acList;
    }

    private static Map<String, String> parseRemindMap(String remind) {
        Map<String, String> remindMap = new HashMap<String, String>();
        try {
            // Splits on "|" or "-" and pairs the tokens in order as key and time. For example,
            // "1-090000|3-180000" gives {1=090000, 3=180000}. A leftover odd token is dropped, and
            // a repeated key keeps its last time.
            String[] remindArr = remind.split("\\||-");
            if (remindArr != null) {
                int listSize = remindArr.length / 2;
                for (int index = 0; index < listSize; index++) {
                    remindMap.put(remindArr[2 * index], remindArr[2 * index + 1]);
                }
            }
        } catch (RuntimeException e) {
            return new HashMap<String, String>();
        }
        return remindMap;
    }

}
