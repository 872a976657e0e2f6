/*
 * Checks RecurrenceExpander.expandInRange against hand-built ContentDetail schedules. Each test
 * sets a repeat type code and a remind-time string, asks for the occurrences inside a local-time
 * window, and compares them as sorted sets, so the order of the returned list does not matter. The
 * last argument is a map from day start to a worked/off flag; only the workday test fills it.
 */
package com.belrebex.qoffice.biz.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.qoffice.biz.schedule.RecurrenceExpander;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/** The repeat rules that place a recurring schedule on the days of the workbench calendar. */
public class ScheduleRepeatRulesTest {

    /**
     * Returns epoch millis in the default time zone with a 1-based month. clear() first zeroes
     * every field, milliseconds included, so at(2027, 3, 5, 0, 0) is exactly the start of the
     * fifth day of the third month.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    /**
     * Builds a schedule from its type code, its "key-HHmmss" remind string and its lifetime. The
     * open-ended cases pass an end of 0, and the expected results treat 0 as no end.
     */
    private static ContentDetail schedule(int type, String remindTime, long start, long end) {
        RFrequency frequency = new RFrequency();
        frequency.setType(type);
        frequency.setRemindTime(remindTime);
        ContentDetail detail = new ContentDetail();
        detail.setRfrequency(frequency);
        detail.setStartTime(start);
        detail.setEndTime(end);
        return detail;
    }

    /**
     * Sorting into a TreeSet lets assertEquals compare occurrence times whatever order
     * expandInRange returns them in.
     */
    private static TreeSet<Long> times(List<Long> list) {
        return new TreeSet<>(list);
    }

    private static TreeSet<Long> times(long... expected) {
        TreeSet<Long> set = new TreeSet<>();
        for (long t : expected) {
            set.add(t);
        }
        return set;
    }

    @Test
    public void weeklyRepeatFindsEachWeekdayAndStopsAtTheSchedulesEnd() {
        // Key 7 is Sunday, key 2 Tuesday; the window starts on a Friday.
        long windowStart = at(2027, 3, 5, 0, 0);
        long windowEnd = at(2027, 3, 18, 23, 59);
        // Pipe-separated entries: 7-090000 is Sunday at 9:00 and 2-180000 is Tuesday at 18:00. The
        // window from the 5th to the 18th holds the 7th, 9th, 14th and 16th.
        ContentDetail open = schedule(2, "7-090000|2-180000", at(2027, 3, 1, 0, 0), 0);
        assertEquals(times(at(2027, 3, 7, 9, 0), at(2027, 3, 9, 18, 0), at(2027, 3, 14, 9, 0), at(2027, 3, 16, 18, 0)),
                times(RecurrenceExpander.expandInRange(windowStart, windowEnd, open, new TreeMap<>())));

        // An end at midnight on the 12th cuts off the 14th and 16th, while the 7th and 9th stay.
        ContentDetail ending = schedule(2, "7-090000|2-180000", at(2027, 3, 1, 0, 0), at(2027, 3, 12, 0, 0));
        assertEquals(times(at(2027, 3, 7, 9, 0), at(2027, 3, 9, 18, 0)),
                times(RecurrenceExpander.expandInRange(windowStart, windowEnd, ending, new TreeMap<>())));
    }

    @Test
    public void monthlyRepeatOnThe31stSkipsShortMonths() {
        // Type 3 with 31-083000 means the 31st at 8:30. From January to May only January, March
        // and May have a 31st, so February and April give nothing rather than rolling over into
        // the next month.
        ContentDetail detail = schedule(3, "31-083000", at(2027, 1, 1, 0, 0), 0);
        assertEquals(times(at(2027, 1, 31, 8, 30), at(2027, 3, 31, 8, 30), at(2027, 5, 31, 8, 30)),
                times(RecurrenceExpander.expandInRange(at(2027, 1, 1, 0, 0), at(2027, 5, 31, 23, 59), detail, new TreeMap<>())));
    }

    @Test
    public void workdayRepeatFollowsHolidaysAndMakeUpDays() {
        // Keys are day starts: true makes a weekend day a working day, false takes a weekday off.
        TreeMap<Long, Boolean> workdays = new TreeMap<>();
        workdays.put(at(2027, 5, 1, 0, 0), true);   // a Saturday worked
        workdays.put(at(2027, 5, 3, 0, 0), false);  // a Monday off
        // Type 7 over the 30th to the 4th gives Friday the 30th, the worked Saturday the 1st and
        // Tuesday the 4th. Sunday and the Monday marked false are dropped.
        ContentDetail detail = schedule(7, "1-090000", at(2027, 4, 1, 0, 0), 0);
        assertEquals(times(at(2027, 4, 30, 9, 0), at(2027, 5, 1, 9, 0), at(2027, 5, 4, 9, 0)),
                times(RecurrenceExpander.expandInRange(at(2027, 4, 30, 0, 0), at(2027, 5, 4, 23, 59), detail, workdays)));
    }

    @Test
    public void everyNDaysCountsFromTheSchedulesStartNotTheWindow() {
        // Type 6 with 3-100000 repeats every 3 days counted from the start on the 1st: 1, 4, 7,
        // 10, 13. Inside the window from the 5th to the 12th only the 7th and the 10th fall.
        ContentDetail detail = schedule(6, "3-100000", at(2027, 3, 1, 10, 0), 0);
        assertEquals(times(at(2027, 3, 7, 10, 0), at(2027, 3, 10, 10, 0)),
                times(RecurrenceExpander.expandInRange(at(2027, 3, 5, 0, 0), at(2027, 3, 12, 23, 59), detail, new TreeMap<>())));
    }

    @Test
    public void windowsOutsideTheSchedulesLifetimeGiveNothing() {
        // A daily schedule that lives from the 10th to the 20th. Windows wholly before or after
        // its life give null, not an empty list. A window that straddles the end gives only the
        // 19th.
        ContentDetail detail = schedule(1, "1-090000", at(2027, 3, 10, 0, 0), at(2027, 3, 20, 0, 0));
        assertNull(RecurrenceExpander.expandInRange(at(2027, 3, 1, 0, 0), at(2027, 3, 9, 23, 59), detail, new TreeMap<>()));
        assertNull(RecurrenceExpander.expandInRange(at(2027, 3, 21, 0, 0), at(2027, 3, 25, 23, 59), detail, new TreeMap<>()));
        assertEquals(Arrays.asList(at(2027, 3, 19, 9, 0)),
                RecurrenceExpander.expandInRange(at(2027, 3, 19, 0, 0), at(2027, 3, 25, 23, 59), detail, new TreeMap<>()));
    }
}
