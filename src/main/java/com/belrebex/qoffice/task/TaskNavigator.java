package com.belrebex.qoffice.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belrebex.qoffice.biz.task.addtask.AddTaskActivity;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.reminder.ReminderTimeActivity;
import com.belrebex.qoffice.biz.task.reminder.ReminderTimeForWeekActivity;
import com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity;
import com.belrebex.qoffice.biz.task.tasklist.TaskListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the task screens with the extras and request codes that they and their callers read:
 * the reminder time comes back under 2002, the weekdays of a weekly reminder under 2001.
 */
public class TaskNavigator {

    public static final int REQUEST_REMIND_TIME = 2002;
    public static final int REQUEST_WEEK_REMIND_TIME = 2001;
    public static final int REQUEST_TASK_DETAIL = 1003;

    private static final TaskNavigator INSTANCE = new TaskNavigator();

    public static TaskNavigator getInstance() {
        return INSTANCE;
    }

    private TaskNavigator() {
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The task list of an organization. */
    public void openTaskList(Context context, long partyId) {
        start(context, new Intent(context, TaskListActivity.class).putExtra("party_id", partyId));
    }

    /** A new top-level task. */
    public void createTask(Context context, long partyId) {
        startAddTask(context, null, partyId);
    }

    /** A new top-level task; fromPage, when given, tells the screen where it was opened from. */
    public void startAddTask(Context context, String fromPage, long partyId) {
        Intent intent = new Intent(context, AddTaskActivity.class).putExtra("party_id", partyId);
        if (fromPage != null) {
            intent.putExtra("fromPage", fromPage);
        }
        start(context, intent);
    }

    /** A new sub task of parentTaskId. */
    public void startAddTaskForResult(Activity activity, long parentTaskId, long partyId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddTaskActivity.class)
                .putExtra("taskId", parentTaskId).putExtra("party_id", partyId), requestCode);
    }

    /** The detail of a task known by its ids; the screen loads the rest. */
    public void openTaskDetail(Context context, long taskId, long firstId, int requestCode) {
        Intent intent = TaskDetailActivity.buildIntent(context, taskId, firstId, 0);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            start(context, intent);
        }
    }

    /**
     * The detail of a listed task. It is started from the fragment's activity, the task list, which
     * takes the changed task back under REQUEST_TASK_DETAIL.
     */
    public void openTaskDetailForResult(Fragment fragment, TaskVO task, long partyId) {
        Activity activity = fragment.requireActivity();
        activity.startActivityForResult(TaskDetailActivity.buildIntentWithTask(activity, task, partyId),
                REQUEST_TASK_DETAIL);
    }

    /** Picks how often and when to remind; the choice comes back under REQUEST_REMIND_TIME. */
    public void openReminderTime(Activity activity, int remindFrequency, String remindTime, String deadline) {
        activity.startActivityForResult(new Intent(activity, ReminderTimeActivity.class)
                .putExtra("type", remindFrequency).putExtra("remindTime", remindTime)
                .putExtra("Deadline", deadline), REQUEST_REMIND_TIME);
    }

    public void selectRemindTime(Activity activity, int remindFrequency, String remindTime, String deadline) {
        openReminderTime(activity, remindFrequency, remindTime, deadline);
    }

    /** Picks the weekdays of a weekly reminder; they come back under REQUEST_WEEK_REMIND_TIME. */
    public void openWeekReminderTime(Activity activity, Map<Integer, String> weekdays, String time) {
        activity.startActivityForResult(new Intent(activity, ReminderTimeForWeekActivity.class)
                .putExtra("whichDay", new HashMap<>(weekdays)).putExtra("time", time), REQUEST_WEEK_REMIND_TIME);
    }
}
