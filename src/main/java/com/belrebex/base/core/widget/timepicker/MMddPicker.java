/*
 * Shows a month column and a day column for choosing a date. It keeps year, month and day in
 * fields and reports them as milliseconds at hour and minute zero when confirm is tapped. init
 * inflates the layout, binds the views with ButterKnife, reads the date from the given or current
 * calendar and fills both columns. As the user scrolls, onSelect keeps the fields in step: passing
 * the end of the month column rolls the year, passing the end of the day column rolls the month
 * and possibly the year, and the day column is rebuilt when the month's length changes.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.base.R2;
import com.belrebex.component.util.DateUtils;

import java.util.Calendar;
import java.util.List;

public class MMddPicker extends RelativeLayout implements PickerView.OnSelectListener {

    @BindView(R2.id.title_date_tv)
    TextView titleDateTv;
    @BindView(R2.id.title_weekday_tv)
    TextView titleWeekdayTv;
    @BindView(R2.id.month_pickview)
    PickerView monthPickview;
    @BindView(R2.id.day_pickview)
    PickerView dayPickview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.btnCancel)
    TextView cancelTv;

    /**
     * Month is zero-based as from Calendar.MONTH. The year has no column of its own and changes
     * only through wraps and setters.
     */
    private int year;
    private int month;
    private int day;
    private Context context;
    /**
     * Label lists currently shown. refreshDays compares dayList with the new month's list to
     * decide whether the day column must be rebuilt.
     */
    private List<String> monthList;
    private List<String> dayList;
    private OnTimeSelectListener pickerListener;

    public MMddPicker(Context context, Calendar calendar) {
        super(context);
        this.context = context;
        init(calendar);
    }

    public MMddPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(null);
    }

    public MMddPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(null);
    }

    /**
     * The day labels depend on both year and month, so February gets the length of that year's
     * February.
     */
    private void refreshPickers() {
        monthList = TimeStrings.getMonths();
        dayList = TimeStrings.getDaysInMonth(year, month);

        monthPickview.setData(monthList);
        monthPickview.setSelected(TimeStrings.formatMonth(month));

        dayPickview.setData(dayList);
        dayPickview.setSelected(TimeStrings.formatDay(day));
    }

    private void init(Calendar calendar) {
        RelativeLayout.inflate(context, R.layout.mmdd_picker, this);
        ButterKnife.bind(this);
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        monthPickview.setOnSelectListener(this);
        dayPickview.setOnSelectListener(this);
        refreshPickers();
    }

    /**
     * Example: day is 31 and the new month's list has 30 labels. The sizes differ, formatDay(31)
     * is not found, day drops to 30, and the column is reloaded with 30 selected. When the sizes
     * match, the column and day stay as they are.
     */
    private void refreshDays() {
        List<String> newDays = TimeStrings.getDaysInMonth(year, month);
        if (dayList != null && newDays.size() == dayList.size()) {
            return;
        }
        // clamp the selected day to the length of the new month
        while (!newDays.contains(TimeStrings.formatDay(day))) {
            day--;
        }
        dayList = newDays;
        dayPickview.setData(dayList);
        dayPickview.setSelected(TimeStrings.formatDay(day));
    }

    @Override
    public void onSelect(PickerView view, int position, String text) {
        int pickViewId = view.getId();
        if (pickViewId == R.id.month_pickview) {
            // Only a non-negative parse result is applied; other text leaves the fields untouched.
            int m = TimeStrings.parseMonth(text);
            if (m >= 0) {
                // Example: month was 11 and the new label parses to 0 while the column scrolls
                // forward, so the year rises by one. A backward scroll from 0 to 11 lowers it
                // instead.
                int oldMonth = month;
                month = m;
                // wrapping past December/January moves to the next/previous year
                if (oldMonth > month && monthPickview.isScrollingForward()) {
                    ++year;
                } else if (oldMonth < month && !monthPickview.isScrollingForward()) {
                    --year;
                }
                // Runs after the year is settled, because the new month's length, and February's
                // in particular, depends on the year.
                refreshDays();
            }
        } else if (pickViewId == R.id.day_pickview) {
            int d = TimeStrings.parseDay(text);
            if (d >= 0) {
                int oldDay = day;
                day = d;
                // Example: day was 31 and a forward scroll landed on 1, so the date moves into the
                // next month, with December rolling to January of the next year. A backward scroll
                // from 1 to 31 moves to the previous month in the same way.
                if (oldDay > day && dayPickview.isScrollingForward()) {
                    if (month >= 11) {
                        month = 0;
                        ++year;
                    } else {
                        ++month;
                    }
                    // The month column is moved to show the new month, and refreshDays then fits
                    // the day column to that month.
                    monthPickview.selectItem(TimeStrings.formatMonth(month), false);
                    refreshDays();
                } else if (oldDay < day && !dayPickview.isScrollingForward()) {
                    if (month <= 0) {
                        month = 11;
                        --year;
                    } else {
                        --month;
                    }
                    monthPickview.selectItem(TimeStrings.formatMonth(month), false);
                    refreshDays();
                }
            }
        }
        // Written after every selection and after any wraps, so the title shows the date that
        // confirm would report.
        titleDateTv.setText(TimeStrings.formatYearMonthDay(year, month, day));
        titleWeekdayTv.setText(TimeStrings.getWeekdayName(year, month, day));
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /**
     * Stores the value as given and rebuilds both columns; the title text is not changed by this
     * or the other setters.
     */
    public void setDay(int day) {
        this.day = day;
        refreshPickers();
    }

    /**
     * An empty string is ignored. Color.parseColor throws on an unknown color string before any
     * view is changed, so a bad value leaves the old colors in place.
     */
    public void setMainColor(String hexColor) {
        if (TextUtils.isEmpty(hexColor)) {
            return;
        }
        try {
            int color = Color.parseColor(hexColor);
            titleDateTv.setTextColor(color);
            titleWeekdayTv.setTextColor(color);
            monthPickview.setLineColor(color);
            dayPickview.setLineColor(color);
            confirmTv.setTextColor(color);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Month is zero-based, matching Calendar.MONTH, so setMonth(0) selects January.
     */
    public void setMonth(int month) {
        this.month = month;
        refreshPickers();
    }

    public void setPickerListener(OnTimeSelectListener listener) {
        pickerListener = listener;
    }

    public void setTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        refreshPickers();
    }

    public void setTime(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        refreshPickers();
    }

    public void setYear(int year) {
        this.year = year;
        refreshPickers();
    }

    /**
     * Hides the view without notifying the listener.
     */
    @OnClick(R2.id.btnCancel)
    public void cancel() {
        this.setVisibility(GONE);
    }

    /**
     * The clicked view is passed in but not read; hour and minute are sent as zero, and nothing
     * happens without a listener.
     */
    @OnClick(R2.id.confirm_tv)
    public void confirm(View view) {
        if (pickerListener != null) {
            pickerListener.onTimeSelected(DateUtils.toMillis(year, month, day, 0, 0));
        }
    }
}
