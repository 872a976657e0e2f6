/*
 * Lets the user choose one or more weekdays and a time of day for a weekly reminder, then returns
 * them to the caller. Each day row toggles a check view whose visibility is the selection state,
 * mirrored in selectedDays under keys 1 (Monday) to 7 (Sunday). The picker runs in time-only mode
 * and writes just the time part into mTimeTv. Done is enabled only while at least one day is
 * chosen and that label is non-empty. Done returns the day map as "whichDay" and the label as
 * "time", the keys ReminderTimeActivity reads back.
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

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.OnTimeSelectListener;
import com.belrebex.base.core.widget.timepicker.TimePicker;
import com.belrebex.component.util.DateUtils;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TreeMap;

public class ReminderTimeForWeekActivity extends SwipeBackActivity {

    @BindView(R.id.done)
    TextView done;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.monday_layout)
    LinearLayout mondayLayout;
    @BindView(R.id.tuesday_layout)
    LinearLayout tuesdayLayout;
    @BindView(R.id.wednesday_layout)
    LinearLayout wednesdayLayout;
    @BindView(R.id.thursday_layout)
    LinearLayout thursdayLayout;
    @BindView(R.id.friday_layout)
    LinearLayout fridayLayout;
    @BindView(R.id.select_tiem_layout)
    LinearLayout selectTiemLayout;
    @BindView(R.id.time_picker)
    TimePicker mTimePicker;
    @BindView(R.id.saturday_layout)
    LinearLayout saturdayLayout;
    @BindView(R.id.sunday_layout)
    LinearLayout sundayLayout;
    @BindView(R.id.time)
    TextView mTimeTv;
    @BindView(R.id.monday_iv)
    View mondayIv;
    @BindView(R.id.tuesday_iv)
    View tuesdayIv;
    @BindView(R.id.wednesday_iv)
    View wednesdayIv;
    @BindView(R.id.thursday_iv)
    View thursdayIv;
    @BindView(R.id.friday_iv)
    View fridayIv;
    @BindView(R.id.saturday_iv)
    View saturdayIv;
    @BindView(R.id.sunday_iv)
    View sundayIv;
    /**
     * The set of chosen day numbers; the values are empty strings and only the keys carry meaning.
     */
    private TreeMap<Integer, String> selectedDays = new TreeMap<>();


    /**
     * Shows the second space-separated part of the formatted value and rechecks Done. For example,
     * a value whose text ends in " 09:30" leaves 09:30 on the label.
     */
    private OnTimeSelectListener timePickerListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelected(long time) {
            String selectedTime = DateUtils.formatFullDateTime(time);
            String[] tmpArray = selectedTime.split(" ");
            mTimeTv.setText(tmpArray[1]);
            updateDoneState();
        }
    };

    /**
     * Done depends on both parts: with Tuesday chosen but no time, or a time but no days, it stays
     * disabled.
     */
    private void updateDoneState() {
        if (selectedDays.size() == 0 || TextUtils.isEmpty(mTimeTv.getText())) {
            done.setEnabled(false);
        } else {
            done.setEnabled(true);
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ReminderTimeForWeekActivity.class);
    }

    /**
     * Handles taps on the bound views. Day rows toggle their selection, and the time row only
     * reveals the picker.
     */
    @Override
    @OnClick({R.id.back, R.id.done, R.id.monday_layout, R.id.tuesday_layout, R.id.wednesday_layout,
            R.id.thursday_layout, R.id.friday_layout, R.id.saturday_layout, R.id.sunday_layout, R.id.select_tiem_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }

            case R.id.done: {
                // Returns without a result when no day is chosen; the label check here only
                // catches null text, while updateDoneState covers an empty label.
                if (selectedDays.size() == 0 || mTimeTv.getText() == null) {
                    return;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The TreeMap is stored as a Serializable, keeping its ascending day keys.
                bundle.putSerializable("whichDay", selectedDays);
                intent.putExtras(bundle);
                intent.putExtra("time",mTimeTv.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.monday_layout: {
                // Day numbers run from 1 for Monday to 7 for Sunday, the same keys
                // restoreSelection recognises.
                toggleDay(mondayIv, 1);
                break;
            }

            case R.id.tuesday_layout: {
                toggleDay(tuesdayIv, 2);
                break;
            }

            case R.id.wednesday_layout: {
                toggleDay(wednesdayIv, 3);
                break;
            }

            case R.id.thursday_layout: {
                toggleDay(thursdayIv, 4);
                break;
            }

            case R.id.friday_layout: {
                toggleDay(fridayIv, 5);
                break;
            }

            case R.id.saturday_layout: {
                toggleDay(saturdayIv, 6);
                break;
            }

            case R.id.sunday_layout: {
                toggleDay(sundayIv, 7);
                break;
            }

            case R.id.select_tiem_layout: {
                // Only reveals the picker; the time label changes when the picker reports a time.
                mTimePicker.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_time_for_week);
        ButterKnife.bind(this);
        setupTimePicker();
        restoreSelection();
        // Done is disabled last, after restoreSelection may have enabled it, so a restored
        // selection must be changed before it can be confirmed.
        done.setEnabled(false);
    }

    /**
     * Reapplies the days and time passed in by the caller. Each recognised key toggles its row
     * once, which selects it only if its check view is not already visible; keys outside 1 to 7
     * are skipped.
     */
    private void restoreSelection() {
        // toggleDay fills selectedDays, so the passed-in days are kept apart
        TreeMap<Integer, String> days = new TreeMap<>((HashMap) getIntent().getSerializableExtra("whichDay"));
        String selectedTime = getIntent().getStringExtra("time");
        if (days.size() > 0) {
            for (Integer key : days.keySet()) {
                switch (key) {
                    case 1:
                        toggleDay(mondayIv, 1);
                        break;

                    case 2:
                        toggleDay(tuesdayIv, 2);
                        break;

                    case 3:
                        toggleDay(wednesdayIv, 3);
                        break;

                    case 4:
                        toggleDay(thursdayIv, 4);
                        break;

                    case 5:
                        toggleDay(fridayIv, 5);
                        break;

                    case 6:
                        toggleDay(saturdayIv, 6);
                        break;

                    case 7:
                        toggleDay(sundayIv, 7);
                        break;
                }
            }
            // The time label is restored only when at least one day came in; with no days the
            // label stays empty.
            mTimeTv.setText(selectedTime);
        }
    }

    /**
     * Seeds the picker with the current date and time and switches it to time-only selection
     * without validity checks.
     */
    private void setupTimePicker() {
        mTimePicker = findViewById(R.id.time_picker);
        mTimePicker.setPickerListener(timePickerListener);

        Calendar calendar = Calendar.getInstance();
        mTimePicker.setYear(calendar.get(Calendar.YEAR));
        mTimePicker.setDate(calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
        mTimePicker.setCheckValid(false);
        mTimePicker.setJsutSelectTimeMode(true);
    }

    /**
     * Flips one day. A visible check becomes gone and its key is removed; otherwise the check is
     * shown and the key added, then Done is rechecked. Tapping Monday twice adds key 1 and then
     * removes it.
     */
    private void toggleDay(View iv, int day) {
        if (iv.getVisibility() == View.VISIBLE) {
            iv.setVisibility(View.GONE);
            selectedDays.remove(day);
        } else {
            iv.setVisibility(View.VISIBLE);
            selectedDays.put(day, new String());
        }
        updateDoneState();
    }

}
