/*
 * Shows a date-and-time picker with two modes over one shared set of fields: mode 0 picks a date,
 * hour and minute, mode 1 picks a date and one of two day-period labels. init inflates the layout,
 * binds the views, registers this class as every picker's select listener and fills them from a
 * Calendar; onSelect then writes each choice into year, month, dayOfMonth, hour, minute or period.
 * Switching modes translates between the two forms, and confirm turns the fields into milliseconds
 * and hands them, with period and mode, to the callback.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.component.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class CustomTimePicker extends FrameLayout implements PickerView.OnSelectListener{

    interface Callback2{
        void onTimeSelected(long selectTime, String timePeriod, int mode);
    }

    @BindView(R.id.specific_date_pickview)
    PickerView specificDatePickview;
    @BindView(R.id.hour_pickview)
    PickerView hourPickview;
    @BindView(R.id.min_pickview)
    PickerView minPickview;
    @BindView(R.id.specific_layout)
    LinearLayout specificLayout;
    @BindView(R.id.custom_date_pickview)
    PickerView customDatePickview;
    @BindView(R.id.custom_time_pickview)
    PickerView customTimePickview;
    @BindView(R.id.custom_layout)
    LinearLayout customLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.layout)
    RelativeLayout rootLayout;
    @BindView(R.id.specific_title_tv)
    TextView specificTitleTv;
    @BindView(R.id.custom_title_tv)
    TextView customTitleTv;
    @BindView(R.id.mode_layout)
    View modeLayout;

    private int year;
    private int month;
    private int dayOfMonth;
    private int hour;
    private int minute;
    private String period;
    /**
     * The two period labels offered in mode 1; updatePeriod and specificMode compare against these
     * exact strings.
     */
    private List<String> periods = new ArrayList<String>(){
        {
            add("上午");
            add("下午");
        }
    };
    private Callback2 callback;

    /**
     * Starts in mode 1; setTime and the title clicks change it, and confirm reports it.
     */
    private int mode = 1;//0 特定时间 1 时段
    private Context context;

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(null);
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(null);
    }

    public CustomTimePicker(Context context,Calendar cal) {
        super(context);
        this.context = context;
        init(cal);
    }

    /**
     * Because && binds tighter than ||, hours 0 to 11 plus exactly 12:00 get the first label;
     * 12:01 and later get the second.
     */
    private void updatePeriod(){
        if(hour >=0 && hour < 12 || (hour == 12 && minute == 0)){
            period = "上午";
        } else {
            period = "下午";
        }
    }

    /**
     * month is Calendar's zero-based month, and both date pickers get the same list of the year's
     * days. Mode 0 shows the specific layout with its title at 19 sp and the other at 16 sp, mode
     * 1 the reverse; any other mode leaves visibility and styling as they were.
     */
    private void updateViews(Calendar cal){
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            updatePeriod();
            List<String> datas = TimeStrings.getDaysOfYear(year);
            //specific mode
            specificDatePickview.setData(datas);
            specificDatePickview.setSelected(TimeStrings.formatMonthDay(month, dayOfMonth));
            hourPickview.setData(TimeStrings.getHours());
            hourPickview.setSelected(TimeStrings.formatHour(hour));
            minPickview.setData(TimeStrings.getMinutes());
            minPickview.setSelected(TimeStrings.formatMinute(minute));
            //time period mode
            customDatePickview.setData(datas);
            customDatePickview.setSelected(TimeStrings.formatMonthDay(month, dayOfMonth));
            customTimePickview.setData(periods);
            customTimePickview.setSelected(period);
            if(mode == 0){
                specificLayout.setVisibility(VISIBLE);
                customLayout.setVisibility(GONE);
                specificTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                specificTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                customTitleTv.setTextColor(getResources().getColor(R.color.c_dark));
                customTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else if(mode == 1){
                specificLayout.setVisibility(GONE);
                customLayout.setVisibility(VISIBLE);
                specificTitleTv.setTextColor(getResources().getColor(R.color.c_dark));
                specificTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                customTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                customTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            }
    }

    /**
     * The layout must be inflated and bound before any picker is touched; a null calendar means
     * the current time.
     */
    private void init(Calendar cal){
        inflate(context, R.layout.custom_time_picker,this);
        ButterKnife.bind(this);
        if(cal == null) {
            cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
        }
        specificDatePickview.setOnSelectListener(this);
        hourPickview.setOnSelectListener(this);
        minPickview.setOnSelectListener(this);
        customDatePickview.setOnSelectListener(this);
        customTimePickview.setOnSelectListener(this);
        updateViews(cal);
    }

    @Override
    public void onSelect(PickerView view, int position, String text) {
        int id = view.getId();
        // The date list covers one year, so a jump from December (11) to January (0) is read as
        // scrolling past the year end: year goes up by one, the list is rebuilt and the same day
        // reselected; January to December moves back one year.
        if(id == R.id.specific_date_pickview) {
            if (!TextUtils.isEmpty(text)) {
                int[] ints = TimeStrings.parseMonthAndDay(text);
                int old = month;
                month = ints[0];
                dayOfMonth = ints[1];
                if (old == 11 && month == 0) {
                    List<String> datas = TimeStrings.getDaysOfYear(++year);
                    specificDatePickview.setData(datas);
                    specificDatePickview.setSelected(TimeStrings.formatMonthDay(month, dayOfMonth));
                } else if (old == 0 && month == 11) {
                    List<String> datas = TimeStrings.getDaysOfYear(--year);
                    specificDatePickview.setData(datas);
                    specificDatePickview.setSelected(TimeStrings.formatMonthDay(month, dayOfMonth));
                }
            }
        } else if(id == R.id.custom_date_pickview){
            // Same year handling for the mode-1 date picker; only this picker's list is rebuilt,
            // which is why the mode switches reload the other picker from year.
            if (!TextUtils.isEmpty(text)) {
                int[] ints = TimeStrings.parseMonthAndDay(text);
                int old = month;
                month = ints[0];
                dayOfMonth = ints[1];
                if (old == 11 && month == 0) {
                    List<String> datas = TimeStrings.getDaysOfYear(++year);
                    customDatePickview.setData(datas);
                    customDatePickview.setSelected(TimeStrings.formatMonthDay(month, dayOfMonth));
                } else if (old == 0 && month == 11) {
                    List<String> datas = TimeStrings.getDaysOfYear(--year);
                    customDatePickview.setData(datas);
                    customDatePickview.setSelected(TimeStrings.formatMonthDay(month, dayOfMonth));
                }
            }
        } else if(id == R.id.hour_pickview){
            // Hour and minute texts must be decimal numbers; Integer.valueOf throws
            // NumberFormatException otherwise.
            hour = Integer.valueOf(text);
        } else if(id == R.id.min_pickview){
            minute = Integer.valueOf(text);
        } else if(id == R.id.custom_time_pickview){
            period = text;
        }
    }

    /**
     * Cancel only hides the view; no callback is made and the fields keep their values.
     */
    @OnClick(R.id.btnCancel)
    public void cancel(){
        setVisibility(GONE);
    }

    /**
     * Does nothing without a callback; otherwise DateUtils.toMillis combines the shared fields, so
     * in mode 1 the time part is whatever hour and minute last held.
     */
    @OnClick(R.id.btnConfirm)
    public void confirm(){
        if(callback != null){
            long time = DateUtils.toMillis(year,month,dayOfMonth,hour,minute);
            callback.onTimeSelected(time,period,mode);
        }
    }

    public void setModeVisibility(int visibility){
        modeLayout.setVisibility(visibility);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * mode is set before updateViews so the layout shown matches it.
     */
    public void setTime(long time,int mode){
        this.mode = mode;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        updateViews(cal);
    }


    /**
     * Changes only the period and its picker; hour and minute are left as they are.
     */
    public void setPeriod(String period){
        this.period = period;
        customTimePickview.setSelected(period);
    }

    /**
     * Entering mode 0 maps the first period label to 8:30 and the second to 14:00; any other
     * period keeps the current hour and minute. The date list is reloaded because year may have
     * moved in the other picker.
     */
    @OnClick(R.id.specific_title_tv)
    public void specificMode(){
        if(mode == 0) return;
        mode = 0;
        specificTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        specificTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        customTitleTv.setTextColor(getResources().getColor(R.color.c_dark));
        customTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if("上午".equals(period)) {
            hour = 8;
            minute = 30;
        } else if("下午".equals(period)){
            hour = 14;
            minute = 00;
        }
        specificDatePickview.setData(TimeStrings.getDaysOfYear(year));
        specificDatePickview.setSelected(TimeStrings.formatMonthDay(month, dayOfMonth));
        hourPickview.setSelected(TimeStrings.formatHour(hour));
        minPickview.setSelected(TimeStrings.formatMinute(minute));
        specificLayout.setVisibility(VISIBLE);
        customLayout.setVisibility(GONE);
    }

    /**
     * Entering mode 1 derives period from the current hour and minute through updatePeriod, so
     * 13:15 gives the second label, then reloads the date list for year.
     */
    @OnClick(R.id.custom_title_tv)
    public void timePeriodMode(){
        if(mode == 1) return;
        mode = 1;
        specificTitleTv.setTextColor(getResources().getColor(R.color.c_dark));
        specificTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        customTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        customTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        updatePeriod();
        customDatePickview.setData(TimeStrings.getDaysOfYear(year));
        customDatePickview.setSelected(TimeStrings.formatMonthDay(month, dayOfMonth));
        customTimePickview.setSelected(period);
        specificLayout.setVisibility(GONE);
        customLayout.setVisibility(VISIBLE);
    }
}
