/*
 * Lets the user pick how a task reminder repeats and at what time, then returns the choice to the
 * caller as a type code plus a rule string. The incoming type, reminder text and deadline come
 * from the launching intent; the text is split into a time and a weekday map and echoed on the
 * matching row. Tapping a row sets reminderType and shows the inline time picker. The weekly row
 * instead opens a separate week screen, whose days and time come back through onActivityResult.
 * Each accepted selection redraws the rows through showSelectedTime, which also enables Done, and
 * Done folds type, time and weekdays into one rule.
 */
package com.belrebex.qoffice.biz.task.reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.OnTimeSelectListener;
import com.belrebex.base.core.widget.timepicker.TimePicker;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.task.TaskNavigator;
import com.belrebex.qoffice.task.remind.TaskRemindUtils;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TreeMap;

public class ReminderTimeActivity extends SwipeBackActivity {

    @BindView(R.id.done)
    TextView done;
    @BindView(R.id.one_time_iv)
    FontIcon oneTimeIv;
    @BindView(R.id.one_time_tip)
    TextView oneTimeTip;
    @BindView(R.id.one_time_layout)
    LinearLayout oneTimeLayout;
    @BindView(R.id.work_time_iv)
    FontIcon workTimeIv;
    @BindView(R.id.work_time_tip)
    TextView workTimeTip;
    @BindView(R.id.work_time_layout)
    LinearLayout workTimeLayout;
    @BindView(R.id.everyday_iv)
    FontIcon everydayIv;
    @BindView(R.id.everyday_tip)
    TextView everydayTip;
    @BindView(R.id.everyday_layout)
    LinearLayout everydayLayout;
    @BindView(R.id.every_week_iv)
    FontIcon everyWeekIv;
    @BindView(R.id.every_week_tip)
    TextView everyWeekTip;
    @BindView(R.id.every_week_layout)
    LinearLayout everyWeekLayout;
    @BindView(R.id.time_picker)
    TimePicker mTimePicker;
    @BindView(R.id.none_iv)
    FontIcon noneIv;
    @BindView(R.id.none_tip)
    TextView noneTip;
    @BindView(R.id.none_layout)
    LinearLayout noneLayout;
    // -1 none, 0 one time, 1 every day, 2 every week, 4 work days
    private int reminderType = -1;
    /**
     * Deadline text from the launching intent. When it is non-empty it caps one-time reminders in
     * the picker listener; a null or empty value turns that check off.
     */
    public String deadline;
    /**
     * Last accepted time text. It is empty until a time is picked, loaded from the intent, or
     * returned by the week screen.
     */
    private String selectedTime = "";
    /**
     * Weekday numbers chosen on the week screen, kept in ascending key order. The map is passed
     * back to that screen when it reopens and to the rule formatter on Done.
     */
    private TreeMap<Integer, String> weekdays = new TreeMap<>();

    /**
     * Receives each time the picker reports, formats it, and then either rejects it or stores and
     * displays it.
     */
    private OnTimeSelectListener timePickerListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelected(long time) {
            String selectedTime = DateUtils.formatDateTime(time);
            // Only one-time reminders are checked. Both strings are parsed back to numbers and
            // compared, so a time later than the deadline shows an error toast and leaves the
            // previous selection and the Done state untouched.
            if (!TextUtils.isEmpty(deadline) && reminderType == 0 && DateUtils.parseDateTime(selectedTime) > DateUtils.parseDateTime(deadline)){
                    ToastUtils.showResToast(ReminderTimeActivity.this, R.string.error_create_task_timer_after_remind);
            }else {
                // The local variable shadows the field, hence the qualified assignment.
                ReminderTimeActivity.this.selectedTime = selectedTime;
                showSelectedTime(selectedTime);
            }
        }
    };

    /**
     * Runs after submitResult has already built the result intent. A new map is assigned instead
     * of clearing the existing one.
     */
    private void resetSelection() {
        weekdays = new TreeMap<>();
        selectedTime = "";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ReminderTimeActivity.class);
    }

    /**
     * Handles taps routed from the bound views. Choosing a row only sets reminderType and
     * configures the picker; the row's label and icon change when a time is accepted, so Done
     * keeps its previous state until then.
     */
    @Override
    @OnClick({R.id.back, R.id.done, R.id.one_time_layout, R.id.work_time_layout,
            R.id.everyday_layout, R.id.every_week_layout, R.id.none_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }

            case R.id.done: {
                submitResult();
                break;
            }

            case R.id.one_time_layout: {
                DotClickReporter.report(UsageEvents.taskAddtaskPushtimechooseOnlyoneClick);
                reminderType = 0;
                // Full date-and-time mode with validity checks on, unlike the repeating types
                // below, which pick only a time of day.
                mTimePicker.setCheckValid(true);
                mTimePicker.setJsutSelectTimeMode(false);
                mTimePicker.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.work_time_layout: {
                DotClickReporter.report(EventIds.taskAddtaskPushtimechooseWorkingdayClick);
                reminderType = 4;
                mTimePicker.setCheckValid(false);
                mTimePicker.setJsutSelectTimeMode(true);
                mTimePicker.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.everyday_layout: {
                DotClickReporter.report(EventIds.taskAddtaskPushtimechooseEverydayClick);
                reminderType = 1;
                mTimePicker.setCheckValid(false);
                mTimePicker.setJsutSelectTimeMode(true);
                mTimePicker.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.every_week_layout: {
                DotClickReporter.report(EventIds.taskAddtaskPushtimechooseEveryweekClick);
                // The type is set before the week screen answers, so it stays 2 if that screen is
                // left without a result.
                reminderType = 2;
                // The current days and time are passed so the week screen can show them; its
                // answer arrives in onActivityResult.
                TaskNavigator.getInstance().openWeekReminderTime(this, weekdays, selectedTime);
                break;
            }

            case R.id.none_layout: {
                reminderType = -1;
                // No time is needed here. The empty string is never split, because type -1 only
                // shows the fixed "none" text, and this call still enables Done.
                showSelectedTime("");
                break;
            }
        }
    }

    /**
     * Builds the reply under the extras "type" and "remindTime", the same keys loadInitialState
     * reads, so the caller can hand the result back on the next launch.
     */
    private void submitResult() {
        String remindRule = TaskRemindUtils.formatRemindRule(reminderType, selectedTime, weekdays);

        Intent intent = new Intent();
        intent.putExtra("type", reminderType);
        intent.putExtra("remindTime", remindRule);
        setResult(RESULT_OK, intent);
        // The rule string is already in the intent, so clearing the selection afterwards does not
        // change the result.
        resetSelection();
        finish();
    }

    /**
     * Binding must come before setupTimePicker and loadInitialState, because both touch bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_time);
        ButterKnife.bind(this);
        setupTimePicker();
        loadInitialState();
    }

    private void loadInitialState() {
        // A missing "type" extra yields -1, the no-reminder row.
        reminderType = getIntent().getIntExtra("type", -1);
        deadline = getIntent().getStringExtra("Deadline");

        // Done starts disabled and only showSelectedTime enables it, so reopening with an existing
        // reminder needs a fresh selection before it can be confirmed.
        done.setEnabled(false);
        String selectedTime = getIntent().getStringExtra("remindTime");
        // Splits the stored reminder text into the time and weekday map used by the picker and the
        // rule formatter.
        TaskRemindUtils.RemindSetting remindSetting = TaskRemindUtils.buildRemindSetting(reminderType, selectedTime);
        this.weekdays = remindSetting.weekdays;
        this.selectedTime = remindSetting.time;

        // The time text is shown here as returned, without the split that showSelectedTime applies
        // to types 1 and 4; the other rows keep their layout state.
        switch (reminderType) {
            case -1:
                noneTip.setText(R.string.none_time);
                noneIv.setText(R.string.icon_font_masheng89);
                break;

            case 0:
                oneTimeTip.setText(this.selectedTime);
                oneTimeIv.setText(R.string.icon_font_masheng89);
                break;

            case 4:
                workTimeTip.setText(this.selectedTime);
                workTimeIv.setText(R.string.icon_font_masheng89);
                break;

            case 1:
                everydayTip.setText(this.selectedTime);
                everydayIv.setText(R.string.icon_font_masheng89);
                break;

            case 2:
                everyWeekTip.setText(this.selectedTime);
                everyWeekIv.setText(R.string.icon_font_masheng89);
                break;
        }
    }

    /**
     * Starts the picker at the current local date and time and registers the listener that
     * validates and stores selections.
     */
    private void setupTimePicker() {
        mTimePicker = findViewById(R.id.time_picker);
        mTimePicker.setPickerListener(timePickerListener);

        Calendar calendar = Calendar.getInstance();
        mTimePicker.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based (January is 0) and is passed as is.
        mTimePicker.setDate(calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
        mTimePicker.setPickerListener(timePickerListener);
    }

    /**
     * Blanks every label and resets every icon to masheng90. It then fills only the row for the
     * current reminderType and gives it masheng89, so at most one row is marked.
     */
    private void showSelectedTime(String selectedTime) {
        noneTip.setText("");
        oneTimeTip.setText("");
        workTimeTip.setText("");
        everydayTip.setText("");
        everyWeekTip.setText("");

        noneIv.setText(R.string.icon_font_masheng90);
        oneTimeIv.setText(R.string.icon_font_masheng90);
        workTimeIv.setText(R.string.icon_font_masheng90);
        everydayIv.setText(R.string.icon_font_masheng90);
        everyWeekIv.setText(R.string.icon_font_masheng90);

        switch (reminderType) {
            case -1:
                noneTip.setText(R.string.none_time);
                noneIv.setText(R.string.icon_font_masheng89);
                break;
            case 0:
                oneTimeTip.setText(selectedTime);
                oneTimeIv.setText(R.string.icon_font_masheng89);
                break;

            case 4: {
                // Expects a date and a time separated by a space and shows the second
                // space-separated token. For example, a value ending in " 08:30" displays 08:30.
                String[] tmpArray = selectedTime.split(" ");
                workTimeTip.setText(tmpArray[1]);
                workTimeIv.setText(R.string.icon_font_masheng89);
                break;
            }

            case 1: {
                String[] tmpArray = selectedTime.split(" ");
                everydayTip.setText(tmpArray[1]);
                everydayIv.setText(R.string.icon_font_masheng89);
                break;
            }

            case 2: {
                everyWeekTip.setText(selectedTime);
                everyWeekIv.setText(R.string.icon_font_masheng89);
                break;
            }
        }

        // Any redraw, including choosing no reminder, makes the selection confirmable.
        done.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // result of the weekly reminder picker
                case 2001:
                    reminderType = 2;
                    // The returned day map is copied into a TreeMap, so its keys stay in ascending
                    // weekday order for display and for the rule formatter.
                    weekdays = new TreeMap<>((HashMap) data.getSerializableExtra("whichDay"));
                    selectedTime = data.getStringExtra("time");
                    showSelectedTime(selectedTime);
                    break;
            }
        }
    }
}
