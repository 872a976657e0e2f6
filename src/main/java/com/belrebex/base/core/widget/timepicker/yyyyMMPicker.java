/*
 * Shows a year list and a month list and reports the chosen month as epoch millis. The starting
 * year and month come from a calendar or from the current time. refreshData rebuilds both lists
 * with TimeStrings around the current year and selects the current values; every setter calls it
 * again. Scrolling a list calls onSelect, which updates year or month and the title text. Confirm
 * sends millis for the first day of that month at 00:00 to the listener, and cancel only hides
 * this view.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.component.util.DateUtils;

import java.util.Calendar;
import java.util.List;

public class yyyyMMPicker extends RelativeLayout implements PickerView.OnSelectListener {

    PickerView yearPickView;
    PickerView monthPickView;
    private List<String> years, months;
    /**
     * Year and Calendar-style zero-based month; confirm reads only these two values.
     */
    private int year, month;

    TextView confirmTv, cancelTv, titleDateTv;
    View bgView;
    private OnTimeSelectListener pickerListener;
    RelativeLayout pickerLayout;
    LinearLayout contentLayout, titleLayout;
    private Context context;

    /**
     * The XML constructors get no calendar, so the picker starts at the current time.
     */
    public yyyyMMPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(null);
    }

    public yyyyMMPicker(Context context, Calendar calendar) {
        super(context);
        this.context = context;
        initViews(calendar);
    }

    public yyyyMMPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(null);
    }

    /**
     * Resets both lists and their selections. The year list is built around year, so its span
     * moves when a setter changes year, but not while scrolling, because onSelect does not call
     * this.
     */
    private void refreshData() {
        years = TimeStrings.getYearsAround(year);
        months = TimeStrings.getMonths();


        yearPickView.setData(years);
        yearPickView.setSelected(TimeStrings.formatYear(year));

        monthPickView.setData(months);
        monthPickView.setSelected(TimeStrings.formatMonth(month));

    }

    private void initViews(Calendar calendar) {
        View view = inflate(context, R.layout.year_month_picker, this);
        bgView = view.findViewById(R.id.bg_view);
        titleDateTv = (TextView) view.findViewById(R.id.title_date_tv);
        titleLayout = (LinearLayout) view.findViewById(R.id.title);
        yearPickView = (PickerView) view.findViewById(R.id.year_pickview);
        monthPickView = (PickerView) view.findViewById(R.id.month_pickview);

        contentLayout = (LinearLayout) view.findViewById(R.id.dialog_content);
        confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        cancelTv = (TextView) view.findViewById(R.id.btnCancel);
        pickerLayout = (RelativeLayout) view.findViewById(R.id.layout);




        // Day is fixed at 1 and time at 00:00, so confirming March 2024 sends what
        // DateUtils.toMillis returns for (2024, 2, 1, 0, 0).
        confirmTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (pickerListener != null) {
                    pickerListener.onTimeSelected(DateUtils.toMillis(year, month, 1, 0, 0));
                }
            }
        });

        // Hides only this view and does not notify the listener.
        cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setVisibility(GONE);
            }
        });

        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        yearPickView.setOnSelectListener(this);
        monthPickView.setOnSelectListener(this);

        refreshData();
    }



    /**
     * Serves both lists, told apart by view id. A negative parse result is ignored and the
     * previous value kept. The title is set only here, so it stays unchanged until the first
     * scroll.
     */
    @Override
    public void onSelect(PickerView view, int position, String selectorItem) {
        int id = view.getId();
        if (id == R.id.year_pickview) {
            int index = TimeStrings.parseYear(selectorItem);
            if (index >= 0) {
                year = index;
            }
        } else if (id == R.id.month_pickview) {
            int index = TimeStrings.parseMonth(selectorItem);
            if (index >= 0) {
                month = index;
            }
        }
        titleDateTv.setText(
                TimeStrings.formatYearMonth(year, month));
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {

        return year;
    }

    /**
     * Empty or null strings are skipped. An unparsable string makes Color.parseColor throw before
     * any colour is applied, and the exception is swallowed, so every colour stays as it was.
     */
    public void setMainColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                int mainColor = Color.parseColor(color);
                titleDateTv.setTextColor(mainColor);
                yearPickView.setLineColor(mainColor);
                monthPickView.setLineColor(mainColor);
                confirmTv.setTextColor(mainColor);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Expects a zero-based month, as Calendar.MONTH gives.
     */
    public void setMonth(int month) {
        this.month = month;
        refreshData();
    }

    public void setPickerListener(OnTimeSelectListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /**
     * Splits the millis into year and month in the default time zone of Calendar.getInstance.
     */
    public void setTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        refreshData();
    }

    public void setTime(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        this.year = year;
        this.month = month;
        refreshData();
    }

    public void setYear(int year) {
        this.year = year;
        refreshData();
    }
}
