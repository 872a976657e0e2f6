/*
 * Lets the user pick how often a memo reminder repeats and returns the choice to the caller. start
 * passes the current frequencyType code and dayInterval as extras; onCreate reads them and marks
 * the matching row. Each row click stores a new code and leaves through onBackPressed, which sets
 * RESULT_OK with both values under the same extra keys. The custom row opens a picker of 1 to 365
 * days and stores the picked count in dayInterval, while every fixed choice resets dayInterval to
 * 0.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.SingleStringPickerDialog;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class RemindFrequencyActivity extends SwipeBackActivity {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.never_fi)
    FontIcon neverFi;
    @BindView(R.id.never_layout)
    RelativeLayout neverLayout;
    @BindView(R.id.everyday_fi)
    FontIcon everydayFi;
    @BindView(R.id.everyday_layout)
    RelativeLayout everydayLayout;
    @BindView(R.id.weekday_fi)
    FontIcon weekdayFi;
    @BindView(R.id.weekday_layout)
    RelativeLayout weekdayLayout;
    @BindView(R.id.fadingday_fi)
    FontIcon fadingdayFi;
    @BindView(R.id.fadingday_layout)
    RelativeLayout fadingdayLayout;
    @BindView(R.id.every_week_fi)
    FontIcon everyWeekFi;
    @BindView(R.id.every_week_layout)
    RelativeLayout everyWeekLayout;
    @BindView(R.id.every_month_fi)
    FontIcon everyMonthFi;
    @BindView(R.id.every_month_layout)
    RelativeLayout everyMonthLayout;
    @BindView(R.id.every_year_fi)
    FontIcon everyYearFi;
    @BindView(R.id.every_year_layout)
    RelativeLayout everyYearLayout;
    @BindView(R.id.custom_fi)
        FontIcon customFi;
    @BindView(R.id.custom_tv)
    TextView customTv;
    @BindView(R.id.custom_right_fi)
    FontIcon customRightFi;
    @BindView(R.id.custom_layout)
    RelativeLayout customLayout;
    /**
     * Code of the selected choice: 0 never, 1 everyday, 2 every week, 3 every month, 4 weekday, 5
     * every year, 6 custom, 7 fadingday. onClick and showSelectedFrequency must use the same
     * mapping.
     */
    private int frequencyType;
    /**
     * Day count used only with code 6; it is 1 to 365 when picked, and 0 means none.
     */
    private int dayInterval;

    /**
     * Hides the check icons of the seven fixed rows before one is shown, so at most one of them
     * stays visible.
     */
    private void hideAllFrequencyIcons() {
        neverFi.setVisibility(View.GONE);
        everydayFi.setVisibility(View.GONE);
        fadingdayFi.setVisibility(View.GONE);
        weekdayFi.setVisibility(View.GONE);
        everyWeekFi.setVisibility(View.GONE);
        everyMonthFi.setVisibility(View.GONE);
        everyYearFi.setVisibility(View.GONE);
    }

    /**
     * The result reaches activity.onActivityResult under requestCode, with the same
     * "frequencyType" and "dayInterval" extra keys.
     */
    public static void start(Activity activity, int frequencyType, int dayInterval, int requestCode) {
        Intent intent = new Intent(activity, RemindFrequencyActivity.class);
        intent.putExtra("frequencyType", frequencyType);
        intent.putExtra("dayInterval", dayInterval);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Marks the row for the code read in onCreate; an unknown code leaves every fixed icon hidden.
     */
    private void showSelectedFrequency() {
        hideAllFrequencyIcons();
        switch (frequencyType) {
            case 0:
                neverFi.setVisibility(View.VISIBLE);
                break;
            case 1:
                everydayFi.setVisibility(View.VISIBLE);
                break;
            case 2:
                everyWeekFi.setVisibility(View.VISIBLE);
                break;
            case 3:
                everyMonthFi.setVisibility(View.VISIBLE);
                break;
            case 4:
                weekdayFi.setVisibility(View.VISIBLE);
                break;
            case 5:
                everyYearFi.setVisibility(View.VISIBLE);
                break;
            case 6:
                customFi.setVisibility(View.VISIBLE);
                customRightFi.setVisibility(View.VISIBLE);
                customTv.setVisibility(View.VISIBLE);
                // With code 6 and dayInterval 0, the text keeps what the layout holds. With
                // dayInterval 12, it shows memo_day_interval formatted with 12.
                if (dayInterval > 0) {
                    customTv.setText(getString(R.string.memo_day_interval, dayInterval));
                }

                break;
            case 7:
                fadingdayFi.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick(value = {R.id.back, R.id.never_layout, R.id.everyday_layout, R.id.weekday_layout, R.id.fadingday_layout, R.id.every_year_layout, R.id.every_week_layout, R.id.every_month_layout, R.id.custom_layout})
    public void onClick(View v) {
        // Each fixed row sets its code, clears dayInterval, marks its icon and closes at once,
        // returning the new choice.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.never_layout:
                frequencyType = 0;
                dayInterval = 0;
                hideAllFrequencyIcons();
                neverFi.setVisibility(View.VISIBLE);
                onBackPressed();
                break;
            case R.id.everyday_layout:
                frequencyType = 1;
                dayInterval = 0;
                hideAllFrequencyIcons();
                everydayFi.setVisibility(View.VISIBLE);
                onBackPressed();
                break;
            case R.id.weekday_layout:
                frequencyType = 4;
                dayInterval = 0;
                hideAllFrequencyIcons();
                weekdayFi.setVisibility(View.VISIBLE);
                onBackPressed();
                break;
            case R.id.fadingday_layout:
                frequencyType = 7;
                dayInterval = 0;
                hideAllFrequencyIcons();
                fadingdayFi.setVisibility(View.VISIBLE);
                onBackPressed();
                break;
            case R.id.every_week_layout:
                frequencyType = 2;
                dayInterval = 0;
                hideAllFrequencyIcons();
                everyWeekFi.setVisibility(View.VISIBLE);
                onBackPressed();

                break;
            case R.id.every_month_layout:
                frequencyType = 3;
                dayInterval = 0;
                hideAllFrequencyIcons();
                everyMonthFi.setVisibility(View.VISIBLE);
                onBackPressed();
                break;
            case R.id.every_year_layout:
                frequencyType = 5;
                dayInterval = 0;
                hideAllFrequencyIcons();
                everyYearFi.setVisibility(View.VISIBLE);
                onBackPressed();

                break;
            case R.id.custom_layout:
                // Entries are the numbers 1 to 365, each followed by the same one-character suffix
                // that the callback strips off.
                List<String> dayStrs = new ArrayList<>();
                for (int i = 1; i <= 365; i++) {
                    dayStrs.add(i + "天");
                }
                // A pick sets code 6 and parses the count by dropping the last character, so the
                // entry for 12 yields 12. If parsing fails, dayInterval keeps its previous value.
                SingleStringPickerDialog dialog = new SingleStringPickerDialog(this, dayStrs, dayStr -> {
                    frequencyType = 6;
                    try {
                        dayInterval = Integer.valueOf(dayStr.substring(0, dayStr.length() - 1));
                    } catch (Exception e) {
                        //do nothing
                    }
                    hideAllFrequencyIcons();
                    customFi.setVisibility(View.VISIBLE);
                    customRightFi.setVisibility(View.VISIBLE);
                    customTv.setVisibility(View.VISIBLE);
                    customTv.setText(getString(R.string.memo_day_interval, dayInterval));
                    // Closing here returns code 6 with the parsed interval.
                    onBackPressed();
                });
                dialog.show();
                dialog.setTitle(getString(R.string.memo_repeat_custom_dialog_title));
                // The picker opens on the current interval, or on 1 when none is set, so reopening
                // the custom row starts from the earlier pick.
                if (dayInterval > 0) {
                    dialog.setSelectedValue(dayInterval + "天");
                } else {
                    dialog.setSelectedValue("1天");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every exit goes through here, including the back icon and the system back key, and reports
     * RESULT_OK with the current values. Leaving without a new choice therefore returns the values
     * that were passed in.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("frequencyType", frequencyType);
        intent.putExtra("dayInterval", dayInterval);
        setResult(RESULT_OK, intent);
        hideSoftInput();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequency_type);
        ButterKnife.bind(this);

        // Missing extras default to 0, which marks the never row and means no interval.
        frequencyType = getIntent().getIntExtra("frequencyType", 0);
        dayInterval = getIntent().getIntExtra("dayInterval", 0);
        showSelectedFrequency();
    }
}
