/*
 * Converts task remind rules between their stored string form and display values, and answers
 * small questions about how the signed-in user relates to a task. buildRemindSetting parses a
 * stored rule into a label, an HH:mm time and a weekday map, while formatRemindRule turns those
 * pieces back into the stored form. For example, weekly "1-093000|3-093000" parses to time "09:30"
 * with days 1 and 3, and formatting those gives the same string back. The relation helpers compare
 * the uid from AccountManager with a task's creator and charger ids.
 */
package com.belrebex.qoffice.task.remind;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class TaskRemindUtils {

    /**
     * The rule type picks the parser: 0 one-time, 1 daily, 2 weekly, 4 workdays; any other type
     * returns the none label, an empty time and an empty map. Parse errors, including a null time,
     * are caught and logged. Since each case sets the label last, a failed parse keeps the none
     * label, while time may be partly filled.
     */
    public static RemindSetting buildRemindSetting(int type, String time) {
        String label = AppContext.getApplication().getResources().getString(R.string.none_time);
        TreeMap<Integer, String> weekMap = new TreeMap<>();
        String remindTime = "";
        try {
            String timeRange;
            switch (type) {
                //一次性
                case 0:
                    // Drops everything from the last colon on, so a one-time value ending in
                    // "09:30:00" ends in "09:30"; case 0 of formatRemindRule adds ":00" back.
                    remindTime = time.substring(0, time.lastIndexOf(":"));
                    label = AppContext.getApplication().getResources().getString(R.string.remind_one_time);
                    break;
                //每天
                case 1:
                    // The daily form is "0-HHmmss": "0-093000" gives "093000", whose "09" and "30"
                    // are joined into "09:30".
                    timeRange = time.split("-")[1];
                    remindTime = timeRange.substring(0, 2);
                    remindTime = remindTime + ":" + timeRange.substring(2, 4);
                    label = AppContext.getApplication().getResources().getString(R.string.remind_everyday);
                    break;
                //每周
                case 2:
                    // The weekly form joins "day-HHmmss" entries with '|'. Every day goes into the
                    // TreeMap, but the time is read from the first entry only.
                    String[] dailyLoop = time.split("\\|");
                    for (String s : dailyLoop) {
                        String[] dayTimes = s.split("-");
                        weekMap.put(Integer.valueOf(dayTimes[0]), toChineseNumeral(dayTimes[0]));
                    }
                    timeRange = dailyLoop[0].split("-")[1];
                    remindTime = timeRange.substring(0, 2);
                    remindTime = remindTime + ":" + timeRange.substring(2, 4);
                    label = AppContext.getApplication().getResources().getString(R.string.remind_every_week) + joinWeekdays(weekMap);
                    break;
                //工作日
                case 4:
                    // Workday rules repeat one time for each day, so only the first entry is read
                    // and the weekday map stays empty.
                    timeRange = time.split("\\|")[0].split("-")[1];
                    remindTime = timeRange.substring(0, 2);
                    remindTime = remindTime + ":" + timeRange.substring(2, 4);
                    label = AppContext.getApplication().getResources().getString(R.string.remind_work_time);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new RemindSetting(label, remindTime, weekMap);
    }

    /**
     * Maps day numbers "1" to "7" to Chinese weekday numerals, with "7" as Sunday; any other value
     * gives an empty string.
     */
    private static String toChineseNumeral(String index) {
        switch (index) {
            case "1":
                return "一";

            case "2":
                return "二";

            case "3":
                return "三";

            case "4":
                return "四";

            case "5":
                return "五";

            case "6":
                return "六";

            case "7":
                return "日";

            default:
                return "";
        }
    }

    /**
     * Parsed result of buildRemindSetting; weekdays is keyed by day number and is filled only for
     * weekly rules.
     */
    public static class RemindSetting {
        // UI 显示的标签
        public String label;
        //提醒时间
        public String time;
        public TreeMap<Integer, String> weekdays;

        RemindSetting(String label, String time, TreeMap<Integer, String> weekdays) {
            this.label = label;
            this.time = time;
            this.weekdays = weekdays;
        }
    }


    /**
     * Appends the values in ascending key order with no separator, e.g. {1:一, 3:三} gives "一三".
     */
    private static String joinWeekdays(TreeMap map) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            builder.append(map.get(iterator.next()));
        }
        return builder.toString();
    }


    /**
     * Only a value with exactly one space is changed, so "date 10:15" becomes "date 23:59". A
     * value with no space or with more than one space comes back as given.
     */
    public static String toEndOfDayTime(String time) {
        String[] s = time.split(" ");
        if (s.length == 2) {
            time = s[0] + " " + "23:59";
        }
        return time;
    }

    /**
     * Returns 101 when the user is the charger, 100 when only the creator, and 102 otherwise;
     * charger wins when the user is both. A null creator or charger just fails the match.
     */
    public static Integer getUserRelation(String creator, String charger) {
        String uid = AccountManager.getInstance().getUid();
        boolean isCreator = uid.equals(creator);
        boolean isCharger = uid.equals(charger);
        if (isCharger) {
            return 101;
        } else if (isCreator) {
            return 100;
        } else {
            return 102;
        }
    }


    /**
     * Titles longer than five chars keep the first five plus an ellipsis, so "Quarterly" becomes
     * "Quart…". Null, empty or short titles are returned unchanged.
     */
    public static synchronized String abbreviateTitle(String title) {

        return !TextUtils.isEmpty(title) && title.length() > 5 ? title.substring(0, 5) + "…" : title;
    }

    public static boolean isCharger(TaskVO taskVO) {
        String uid = AccountManager.getInstance().getUid();
        String chargerid = taskVO.getCharger().getUid();
        return uid.equals(chargerid);
    }

    public static boolean isCreator(TaskVO taskVO) {
        String uid = AccountManager.getInstance().getUid();
        String chargerid = taskVO.getCreator().getUid();
        return uid.equals(chargerid);
    }

    /**
     * True when the user is neither creator nor charger, the same case that getUserRelation
     * reports as 102.
     */
    public static boolean isParticipant(TaskVO taskVO) {
        return !isCreator(taskVO) && !isCharger(taskVO);
    }

    /**
     * Splits the list into tasks with a non-null, non-zero deadline and the rest, keeping input
     * order within each group. The deadline-less group goes first when front is true; deadlines
     * are never compared. Returns a new list, except that null or empty input is returned as is.
     */
    public static synchronized List<TaskEntity> sortByDeadline(List<TaskEntity> list, boolean front) {
        if (list != null && list.size() != 0) {
            List<TaskEntity>  haveDeadlineList = new ArrayList<>();
            List<TaskEntity>  noDeadlineList = new ArrayList<>();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                TaskEntity vo = (TaskEntity)iterator.next();
                if (vo.getDeadline() != null && vo.getDeadline() != 0) {
                    haveDeadlineList.add(vo);
                } else {
                    noDeadlineList.add(vo);
                }
            }

            if (front) {
                haveDeadlineList.addAll(0, noDeadlineList);
            } else {
                haveDeadlineList.addAll(noDeadlineList);
            }

            return haveDeadlineList;
        } else {
            return list;
        }
    }

    /**
     * Cases 1 and 4 expect "date HH:mm" and use the part after the space, while case 2 expects
     * bare "HH:mm". Any exception is logged and the text built so far is returned.
     */
    public static String formatRemindRule(int type, String time, TreeMap<Integer, String> weekdays) {
        String remindRule = "";
        try {
            int index = 0;
            switch (type) {
                case 0:
                    remindRule = time + ":00";
                    break;
                case 1:
                    // "date 09:30" becomes "0-093000".
                    remindRule = "0-" + time.split(" ")[1].replace(":", "") + "00";
                    break;
                case 2:
                    int size = weekdays.size();
                    for (int i : weekdays.keySet()) {
                        // Every entry after the first gets a '|' before it, so days {1, 3} with
                        // "09:30" give "1-093000|3-093000".
                        if (index != 0 && index != size) {
                            remindRule += "|";
                        }
                        remindRule += i + "-" + time.replace(":", "") + "00";
                        index ++;
                    }
                    break;
                case 4:
                    String[] arr = time.split(" ");
                    // Days 1 to 5 share one time: "date 09:30" yields
                    // "1-093000|2-093000|3-093000|4-093000|5-093000".
                    for (int i = 1; i < 6; i++) {
                        if (i != 1) {
                            remindRule += "|";
                        }
                        remindRule += i + "-" + arr[1].replace(":", "") + "00";
                    }

                default:break;
                }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return remindRule;
    }
}
