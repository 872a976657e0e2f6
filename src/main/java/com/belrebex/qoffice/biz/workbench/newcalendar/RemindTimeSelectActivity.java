/*
 * Lets the user choose any number of reminder offsets for a calendar item, or no reminder at all,
 * and hands the choice back to the caller as an activity result. Two pieces of state drive
 * everything: the isWarm flag and a sorted set of offsets in milliseconds. Every click changes
 * that state and then calls refreshView, which redraws all check marks from scratch rather than
 * flipping single items. Callers start it through startRemindSelect, and the confirm button
 * returns both values under the same extra keys they were passed in with.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.widget.CheckItemView;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class RemindTimeSelectActivity extends SwipeBackActivity {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.no_remind_cv)
    CheckItemView noRemindCv;
    @BindView(R.id.immediate_remind_cv)
    CheckItemView immediateRemindCv;
    @BindView(R.id.remind_5_min_cv)
    CheckItemView remind5MinCv;
    @BindView(R.id.remind_15_min_cv)
    CheckItemView remind15MinCv;
    @BindView(R.id.remind_30_min_cv)
    CheckItemView remind30MinCv;
    @BindView(R.id.remind_1_hour_cv)
    CheckItemView remind1HourCv;
    @BindView(R.id.remind_2_hour_cv)
    CheckItemView remind2HourCv;
    @BindView(R.id.remind_1_day_cv)
    CheckItemView remind1DayCv;
    @BindView(R.id.remind_2_day_cv)
    CheckItemView remind2DayCv;
    @BindView(R.id.remind_1_week_cv)
    CheckItemView remind1WeekCv;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * False means the "no reminder" item is checked and no offset item shows as checked, whatever
     * the set holds.
     */
    private boolean isWarm;

    /**
     * A TreeSet keeps offsets unique and in ascending order, so the returned collection is sorted;
     * for example, input [900000, 0, 900000] is stored as {0, 900000}.
     */
    private Set<Long> remindTimes = new TreeSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_time_select);
        ButterKnife.bind(this);
        rightTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.calendar_remind);
        rightTv.setText(R.string.confirm);
        // A missing extra counts as reminders on.
        isWarm = getIntent().getBooleanExtra("isWarm", true);
        List<Long> warmTime = (List<Long>) IntentWrapper.getExtra(getIntent(), "warmTime");
        // Null or empty input leaves the set empty; with isWarm true that also leaves confirm
        // disabled until an offset is picked.
        if (!CollectionUtils.isEmptyCollection(warmTime)) {
            remindTimes.addAll(warmTime);
        }
        refreshView();
    }

    private void clearChecks() {
        noRemindCv.setCheck(false);
        immediateRemindCv.setCheck(false);
        remind5MinCv.setCheck(false);
        remind15MinCv.setCheck(false);
        remind30MinCv.setCheck(false);
        remind1HourCv.setCheck(false);
        remind2HourCv.setCheck(false);
        remind1DayCv.setCheck(false);
        remind2DayCv.setCheck(false);
        remind1WeekCv.setCheck(false);
    }

    /**
     * The result arrives in the caller's onActivityResult with the given requestCode, carrying the
     * same "isWarm" and "warmTime" keys written here.
     */
    public static void startRemindSelect(Activity activity, boolean isWarm, List<Long> warmTime, int requestCode) {
        Intent intent = new Intent(activity, RemindTimeSelectActivity.class);
        intent.putExtra("isWarm", isWarm);
        IntentWrapper.putExtra(intent, "warmTime", warmTime);
        activity.startActivityForResult(intent, requestCode);
    }

    private void refreshView() {
        // Confirm is disabled only when reminders are on but none is chosen; with "no reminder"
        // active it stays enabled even though the set is empty, so that choice can be confirmed.
        if (CollectionUtils.isEmptyCollection(remindTimes) && isWarm) {
            rightTv.setClickable(false);
            rightTv.setEnabled(false);
        } else {
            rightTv.setClickable(true);
            rightTv.setEnabled(true);
        }
        // Clearing first is what unchecks items the last click removed; only the code below sets
        // checks.
        clearChecks();
        if (!isWarm) {
            noRemindCv.setCheck(true);
        } else {
            noRemindCv.setCheck(false);
            // Remind offsets are in milliseconds
            for (Long time : remindTimes) {
                if (time == null) {
                    continue;
                }
                // Each offset maps to exactly one item, e.g. 300000 ms = 5 × 60 × 1000 checks the
                // 5-minute item. A value matching none of the nine is kept in the set and returned
                // on confirm but shows no check.
                if (time == 0L) {
                    immediateRemindCv.setCheck(true);
                } else if (time == 300000L) {
                    remind5MinCv.setCheck(true);
                } else if (time == 900000L) {
                    remind15MinCv.setCheck(true);
                } else if (time == 1800000L) {
                    remind30MinCv.setCheck(true);
                } else if (time == 3600000L) {
                    remind1HourCv.setCheck(true);
                } else if (time == 7200000L) {
                    remind2HourCv.setCheck(true);
                } else if (time == 86400000L) {
                    remind1DayCv.setCheck(true);
                } else if (time == 172800000L) {
                    remind2DayCv.setCheck(true);
                } else if (time == 604800000L) {
                    remind1WeekCv.setCheck(true);
                }
            }
        }

    }

    @OnClick({R.id.back, R.id.right_tv, R.id.no_remind_cv, R.id.immediate_remind_cv,
            R.id.remind_5_min_cv, R.id.remind_15_min_cv, R.id.remind_30_min_cv, R.id.remind_1_hour_cv, R.id.remind_2_hour_cv,
            R.id.remind_1_day_cv, R.id.remind_2_day_cv, R.id.remind_1_week_cv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaves without setResult, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.right_tv:
                // Returns the current state even if the user changed nothing; the set is sent as
                // is, in ascending order.
                Intent intent = new Intent();
                intent.putExtra("isWarm", isWarm);
                IntentWrapper.putExtra(intent, "warmTime", remindTimes);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.no_remind_cv:
                // Toggles rather than sets: tapping it while reminders are on turns them off, and
                // tapping it again turns them back on with an empty set, which disables confirm.
                // Both directions drop every chosen offset.
                isWarm = !isWarm;
                remindTimes.clear();
                refreshView();
                break;
            case R.id.immediate_remind_cv:
                // Picking any offset implies reminders are on, which unchecks "no reminder" on
                // refresh; the same offset tapped twice is added then removed. The cases below
                // repeat this pattern with their own millisecond value.
                isWarm = true;
                if (remindTimes.contains(0L)) {
                    remindTimes.remove(0L);
                } else {
                    remindTimes.add(0L);
                }
                refreshView();
                break;
            case R.id.remind_5_min_cv:
                isWarm = true;
                if (remindTimes.contains(300000L)) {
                    remindTimes.remove(300000L);
                } else {
                    remindTimes.add(300000L);
                }
                refreshView();
                break;
            case R.id.remind_15_min_cv:
                isWarm = true;
                if (remindTimes.contains(900000L)) {
                    remindTimes.remove(900000L);
                } else {
                    remindTimes.add(900000L);
                }
                refreshView();
                break;
            case R.id.remind_30_min_cv:
                isWarm = true;
                if (remindTimes.contains(1800000L)) {
                    remindTimes.remove(1800000L);
                } else {
                    remindTimes.add(1800000L);
                }
                refreshView();
                break;
            case R.id.remind_1_hour_cv:
                isWarm = true;
                if (remindTimes.contains(3600000L)) {
                    remindTimes.remove(3600000L);
                } else {
                    remindTimes.add(3600000L);
                }
                refreshView();
                break;
            case R.id.remind_2_hour_cv:
                isWarm = true;
                if (remindTimes.contains(7200000L)) {
                    remindTimes.remove(7200000L);
                } else {
                    remindTimes.add(7200000L);
                }
                refreshView();
                break;
            case R.id.remind_1_day_cv:
                isWarm = true;
                if (remindTimes.contains(86400000L)) {
                    remindTimes.remove(86400000L);
                } else {
                    remindTimes.add(86400000L);
                }
                refreshView();
                break;
            case R.id.remind_2_day_cv:
                isWarm = true;
                if (remindTimes.contains(172800000L)) {
                    remindTimes.remove(172800000L);
                } else {
                    remindTimes.add(172800000L);
                }
                refreshView();
                break;
            case R.id.remind_1_week_cv:
                isWarm = true;
                if (remindTimes.contains(604800000L)) {
                    remindTimes.remove(604800000L);
                } else {
                    remindTimes.add(604800000L);
                }
                refreshView();
                break;
            default:
        }
    }
}
