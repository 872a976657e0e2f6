/*
 * Turns reminder offsets in milliseconds into localized text, picking the largest whole unit from
 * weeks down to minutes. The two single-value formatters differ only in the string resources they
 * use. formatRemindTimes joins at most two formatted values into a short summary.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.sdcy.R;

import java.util.List;

public class RemindTextFormatter {

    public static String formatRemindTime(long time) {
        // Zero or negative offsets use the "at time" string. Otherwise the first threshold the
        // value reaches picks the unit, and integer division truncates the count. For example,
        // 5,400,000 ms (90 minutes) gives 1 hour, and 30,000 ms gives 0 minutes.
        if (time <= 0) {
            return AppContext.getApplication().getString(R.string.calendar_remind_at_time);
        } else if (time >= 7 * 24 * 60 * 60 * 1000L) {
            // 1 week
            long count = time / (7 * 24 * 60 * 60 * 1000L);
            return AppContext.getApplication().getString(R.string.calendar_remind_x_week, count);
        } else if (time >= 24 * 60 * 60 * 1000L) {
            // 1 day
            long count = time / (24 * 60 * 60 * 1000L);
            return AppContext.getApplication().getString(R.string.calendar_remind_x_day, count);
        } else if (time >= 60 * 60 * 1000L) {
            // 1 hour
            long count = time / (60 * 60 * 1000L);
            return AppContext.getApplication().getString(R.string.calendar_remind_x_hour, count);
        } else {
            // 1 min
            long count = time / (60 * 1000L);
            return AppContext.getApplication().getString(R.string.calendar_remind_x_min, count);
        }
    }

    public static String formatDetailRemindTime(long time) {
        // Uses the same thresholds and truncation as formatRemindTime, but with the detail-screen
        // string resources.
        if (time <= 0) {
            return AppContext.getApplication().getString(R.string.calendar_detail_remind_at_time);
        } else if (time >= 7 * 24 * 60 * 60 * 1000L) {
            // 1 week
            long count = time / (7 * 24 * 60 * 60 * 1000L);
            return AppContext.getApplication().getString(R.string.calendar_detail_remind_x_week, count);
        } else if (time >= 24 * 60 * 60 * 1000L) {
            // 1 day
            long count = time / (24 * 60 * 60 * 1000L);
            return AppContext.getApplication().getString(R.string.calendar_detail_remind_x_day, count);
        } else if (time >= 60 * 60 * 1000L) {
            // 1 hour
            long count = time / (60 * 60 * 1000L);
            return AppContext.getApplication().getString(R.string.calendar_detail_remind_x_hour, count);
        } else {
            // 1 min
            long count = time / (60 * 1000L);
            return AppContext.getApplication().getString(R.string.calendar_detail_remind_x_min, count);
        }
    }

    public static String formatRemindTimes(List<Long> times) {
        if (CollectionUtils.isEmptyCollection(times)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Only the first two entries are formatted. A separator follows each of them except the
        // last, and "..." is appended when the list holds more than two. For [600000, 3600000,
        // 86400000] the result is the 10-minute text, the separator, the 1-hour text, then "...".
        int count = times.size() > 2 ? 2 : times.size();
        for (int i = 0; i < count; i++) {
            Long time = times.get(i);
            // Null entries are skipped and produce no text.
            if (time == null) {
                continue;
            }
            String remindTime = formatRemindTime(time);
            if (i < count - 1) {
                sb.append(remindTime);
                sb.append("、");
            } else {
                sb.append(remindTime);
            }
        }
        if (times.size() > 2) {
            sb.append("...");
        }
        return sb.toString();
    }

}
