/*
 * Builds a compact repeat-reminder label from a repeat cycle code, the memo time and a custom
 * cycle number, each entry shaped as a day number, a dash and a four-digit time. Codes 0 and 5
 * return the plain formatted date-time; an unknown code, or any runtime failure while building,
 * returns null.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import com.belrebex.component.util.DateUtils;

import java.util.Calendar;

public class RepeatLabelFormatter {
    public static String formatRepeatLabel(int repeatCycle, long memoTime, int customCycleNum) {
        try {
            String text = "";
            if (repeatCycle == 0 || repeatCycle == 5) {
                return DateUtils.formatDateTime(memoTime);
            } else { // 计算正确的重复周期的提醒label
                String dateAlarmText = DateUtils.formatDateTime(memoTime);
                String[] split = dateAlarmText.split(" ");
                // Takes the part after the first space of the formatted date-time and drops
                // colons, so 09:30 becomes 0930; text without a space makes split[1] throw, which
                // the catch turns into null.
                String timeText = split[1].replace(":", "");
                Calendar calendar = DateUtils.getCalendar();
                if (repeatCycle == 1) { // daily
                    text = "0-" + timeText;
                } else if (repeatCycle == 2) { // weekly, Monday = 1 ... Sunday = 7
                    calendar.setTimeInMillis(memoTime);
                    // Calendar counts Sunday as 1, so subtracting one gives Monday 1 through
                    // Saturday 6 and Sunday 0, which is then mapped to 7; a Wednesday at 09:30
                    // yields 3-0930.
                    int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    day = day == 0 ? 7 : day;
                    text = day + "-" + timeText;
                } else if (repeatCycle == 3) { // monthly, by day of month
                    calendar.setTimeInMillis(memoTime);
                    text = calendar.get(Calendar.DATE) + "-" + timeText;
                } else if (repeatCycle == 4) { // Monday to Friday
                    // For a 09:30 time this produces 1-0930|2-0930|3-0930|4-0930|5-0930, with no
                    // separator after the last entry.
                    for (int i = 1; i <= 5; i++) {
                        text += i + "-" + timeText;
                        if (i != 5) {
                            text += "|";
                        }
                    }
                } else if (repeatCycle == 6) {
                    String customText = customCycleNum + "-";
                    text = customText + timeText;
                } else if (repeatCycle == 7) {
                    text = "7-" + timeText;
                } else {
                    return null;
                }
            }
            return text;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
