/*
 * Deprecated date, hour and minute picker view made of three PickerView wheels from time_picker,
 * each managed by a TimeColumnController. Selections are kept as display strings (dateDisplayText,
 * hourText, minuteText), with the year kept in a title TextView. When confirm is pressed,
 * getTimeText parses those strings back into a millisecond time. confirmSelection checks that time
 * against now according to checkValid and pickerType, then reports it to the OnTimeSelectListener
 * and hides the view. setTime rebuilds the columns and sets year, date, hour and minute together.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.DateUtils;

import java.util.Calendar;

@Deprecated
public class TimePicker extends RelativeLayout implements
        PickerView.OnSelectListener {
    private Context context;
    TextView confirmButton;
    PickerView datePicker;
    PickerView hourPicker;
    PickerView minutePicker;
    /**
     * 年份显示区域.
     */
    TextView yearText, dateText;
    RelativeLayout rootLayout;
    private String hourText;
    private String minuteText;
    private String dateDisplayText;
    private OnTimeSelectListener pickerListener;
    private TimeColumnController dateHelper;
    private TimeColumnController hourHelper;
    private TimeColumnController minuteHelper;
    /**
     * Stays -1 until setYear runs; onSelect uses it as the calendar year and shifts it when the
     * date wheel crosses a year boundary.
     */
    private int currentYear = -1;
    /**
     * One-based month of the current date selection, which onSelect compares against to detect
     * moves between December and January.
     */
    private int currentMonth;
    /**
     * When false, confirmSelection reports any time without comparing it to now.
     */
    private boolean checkValid;

    public TimePicker(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Builds two-digit month, month string, two-digit day, day string; month 3, day 7 gives "03",
     * month string, "07", day string. getTimeText depends on this exact layout.
     */
    private void formatDateText(int month, int day) {
        dateDisplayText = String.format("%02d", month)
                + getContext().getString(R.string.month)
                + String.format("%02d", day)
                + getContext().getString(R.string.day);
    }

    private int[] parseDate(String date) {
        // The date wheel can show the today string instead of a date, so that text maps to the
        // current month and day.
        if (getContext().getString(R.string.today).equals(date)) {
            Calendar calendar = DateUtils.getCurrentCalendar();
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int[] values = new int[]{month, day};
            formatDateText(values[0], values[1]);
            return values;
        }

        // Splitting "03<month>07<day>" on the month string gives "03" and "07<day>"; the day is
        // the first two characters of the second part, so month 3, day 7. Both branches also
        // rewrite dateDisplayText.
        String[] vals = date.split(context.getResources().getString(R.string.month));
        int month = Integer.parseInt(vals[0]);
        int day = Integer.parseInt(vals[1].substring(0, 2));
        int[] values = new int[]{month, day};
        formatDateText(values[0], values[1]);
        return values;
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater.inflate(R.layout.time_picker, this);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.layout);
        datePicker = (PickerView) rootView.findViewById(R.id.pvDate);
        hourPicker = (PickerView) rootView.findViewById(R.id.pvHour);
        minutePicker = (PickerView) rootView.findViewById(R.id.pvMinute);
        yearText = (TextView) rootView.findViewById(R.id.tvTitleYear);
        dateText = (TextView) rootView.findViewById(R.id.tvTitleDate);
        confirmButton = (TextView) rootView.findViewById(R.id.btnConfirm);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        yearText.setText(now.get(Calendar.YEAR) + getContext().getString(R.string.year));

        // The date, hour and minute columns get the kind values 1, 2 and 3; setTime builds them
        // again the same way.
        dateHelper = new TimeColumnController(datePicker,
                1);
        hourHelper = new TimeColumnController(hourPicker,
                2);
        minuteHelper = new TimeColumnController(minutePicker,
                3);

        datePicker.setOnSelectListener(this);
        hourPicker.setOnSelectListener(this);
        minutePicker.setOnSelectListener(this);

        rootView.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                hide();
            }
        });
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                confirmSelection();
            }
        });
    }

    /**
     * Reads the year from the first four characters of the year title, then slices dateDisplayText
     * using the month string's length L: month from 0 to 2, day from L+2 to L+4. With L = 1, "03",
     * month, "07", day yields month 2 (zero-based after subtracting 1) and day 7. hourText and
     * minuteText must first be set by setHour, setMinute or a wheel selection, or parseInt fails
     * on null.
     */
    private long getTimeText() {
        String st = context.getResources().getString(R.string.month);
        int length = st.length();
        String timeString = yearText.getText().toString();
        int year = Integer.parseInt(timeString.substring(0, 4));
        timeString = dateDisplayText;
        int month = Integer.parseInt(timeString.substring(0, 2)) - 1;
        int date = Integer.parseInt(timeString.substring(length + 2, length + 4));
        int hour = Integer.parseInt(hourText);
        int minute = Integer.parseInt(minuteText);
        return DateUtils.toMillis(year, month, date, hour, minute);
    }

    @Override
    public void onSelect(PickerView pickerId, int position, String text) {
        Calendar cal = null;
        if (pickerId.getId() == R.id.pvDate) {
            int[] values = parseDate(text);
            cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, currentYear);
            boolean yearChanged = false;
            // Going from January to a December entry means the wheel wrapped back into the
            // previous year; December to January moves forward a year.
            if (currentMonth == 1 && values[0] == 12) {
                cal.set(Calendar.YEAR, --currentYear);
                setYear(currentYear);
                yearChanged = true;
            }
            if (currentMonth == 12 && values[0] == 1) {
                cal.set(Calendar.YEAR, ++currentYear);
                setYear(currentYear);
                yearChanged = true;
            }

            cal.set(Calendar.MONTH, values[0] - 1);
            cal.set(Calendar.DATE, values[1]);
            String[] weeks = getContext().getResources().getStringArray(
                    R.array.full_week);
            // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes full_week from 0.
            dateText.setText(dateDisplayText + " "
                    + weeks[cal.get(Calendar.DAY_OF_WEEK) - 1]);
            currentMonth = values[0];
            // After a year change the date column is rebuilt for the new year, with the same entry
            // still selected.
            if (yearChanged) {
                dateHelper.updateDate(currentYear, text);
            }
        } else if (pickerId.getId() == R.id.pvHour) {
            hourText = text;
        } else if (pickerId.getId() == R.id.pvMinute) {
            minuteText = text;
        }
        // Re-enables confirm, which confirmSelection disables after rejecting a past time.
        if (!confirmButton.isClickable()) {
            confirmButton.setClickable(true);
            confirmButton.setTextColor(context.getResources().getColor(R.color.c_brand));
        }
    }

    void hide() {
        setVisibility(GONE);
    }

    void confirmSelection() {
        if (!checkValid) {
            setVisibility(GONE);
            if (pickerListener != null) {
                pickerListener.onTimeSelected(getTimeText());
            }
        } else if (pickerType == 3 && CommonUtils.isSameDay(getTimeText())) {
                if (pickerListener != null) {
                    pickerListener.onTimeSelected(getTimeText());
                }
            setVisibility(GONE);
        } else if (DateUtils.isBeforeNow(getTimeText())) {
            // For type 1 a past time is replaced by now plus one day and ten minutes (86,400,000 +
            // 600,000 ms), and that time is reported. Other types keep the view open with confirm
            // disabled until the next wheel selection. The toast appears in both cases.
            if (pickerType == 1) {
                setTimeForVote(DateUtils.formatDateAndTime(System.currentTimeMillis() + 3600 * 24 * 1000 + 10 * 60 * 1000));
                setVisibility(GONE);
                if (pickerListener != null) {
                    pickerListener.onTimeSelected(getTimeText());
                }
            } else {
                confirmButton.setClickable(false);
                confirmButton.setTextColor(Color.parseColor("#767676"));
            }
            Toast.makeText(context, getResources().getString(R.string.time_outdate), Toast.LENGTH_SHORT).show();
        } else {
            setVisibility(GONE);
            if (pickerListener != null) {
                pickerListener.onTimeSelected(getTimeText());
            }
        }
    }

    /**
     * Turns a zero-based month and a day into one flat index in the date column by adding the
     * getDays() entries for each earlier month, then day - 1; if days begins 31, 28, then March 5
     * (month 2) gives 31 + 28 + 4 = 63. The weekday comes from a Calendar set in the current year.
     */
    public void setDate(int month, int day) {
        formatDateText(month + 1, day);
        currentMonth = month + 1;
        int[] days = dateHelper.getDays();
        int sum = 0;
        for (int i = 0; i < days.length; i++) {
            if (month == i) {
                sum += (day - 1);
                break;
            }

            sum += days[i];
        }

        dateHelper.setSelectedIndex(sum);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        String[] weeks = getContext().getResources().getStringArray(
                R.array.full_week);
        dateText.setText(dateDisplayText + " "
                + weeks[cal.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    /**
     * Same index calculation as setDate, but the weekday is taken from the given calendar, so it
     * also matches a year other than the current one.
     */
    public void setDateWithCalendar(int month, int day, Calendar calendar) {
        formatDateText(month + 1, day);
        currentMonth = month + 1;
        int[] days = dateHelper.getDays();
        int sum = 0;
        for (int i = 0; i < days.length; i++) {
            if (month == i) {
                sum += (day - 1);
                break;
            }

            sum += days[i];
        }

        dateHelper.setSelectedIndex(sum);
        String[] weeks = getContext().getResources().getStringArray(
                R.array.full_week);
        dateText.setText(dateDisplayText + " "
                + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    public void setCheckValid(boolean checkvaild) {
        this.checkValid = checkvaild;
    }

    /**
     * The wheel index is the hour value itself.
     */
    public void setHour(int hour) {
        hourText = String.format("%02d", hour);
        hourHelper.setSelectedIndex(hour);
    }

    public void setJsutSelectTimeMode(boolean justSelectTime) {
        if (justSelectTime) {
            datePicker.setVisibility(View.GONE);
            findViewById(R.id.title).setVisibility(View.GONE);
        } else {
            datePicker.setVisibility(View.VISIBLE);
            findViewById(R.id.title).setVisibility(View.VISIBLE);
        }
    }

    public void setMainColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                int c = Color.parseColor(color);
                yearText.setTextColor(c);
                dateText.setTextColor(c);
                datePicker.setLineColor(c);
                hourPicker.setLineColor(c);
                minutePicker.setLineColor(c);

                confirmButton.setTextColor(c);
            } catch (Exception e) {
            }
        }
    }

    /**
     * As with hours, the minute value is its own wheel index.
     */
    public void setMinute(int minute) {
        minuteText = String.format("%02d", minute);
        minuteHelper.setSelectedIndex(minute);
    }

    public void setPickerListener(OnTimeSelectListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /**
     * 设置当前显示的日期
     *
     * @param mills 日期的毫秒数.
     */
    public void setTime(long mills) {
        // Fresh controllers reset the columns before any index is set. The year is set first, so
        // currentYear is valid for later year changes on the date wheel.
        dateHelper = new TimeColumnController(datePicker,
                1);
        hourHelper = new TimeColumnController(hourPicker,
                2);
        minuteHelper = new TimeColumnController(minutePicker,
                3);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mills);
        yearText.setText(cal.get(Calendar.YEAR) + getContext().getString(R.string.year));
        setYear(cal.get(Calendar.YEAR));
        setDateWithCalendar(cal.get(Calendar.MONTH), cal.get(Calendar.DATE), cal);
        setHour(cal.get(Calendar.HOUR_OF_DAY));
        setMinute(cal.get(Calendar.MINUTE));
    }

    /**
     * Parses the string with DateUtils.parseTime, applies month, day, hour and minute, then
     * refreshes all three columns so the wheels show the new indices. Unlike setTime, it leaves
     * the year alone.
     */
    public void setTimeForVote(String time) {
        long mills = DateUtils.parseTime(time);
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(mills);
        setDate(cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        setHour(cal.get(Calendar.HOUR_OF_DAY));
        setMinute(cal.get(Calendar.MINUTE));
        dateHelper.refreshItems();
        hourHelper.refreshItems();
        minuteHelper.refreshItems();
    }

    private int pickerType = 0;

    /**
     * Type 3 shows only the date wheel; pickerType also chooses the type 1 and type 3 branches in
     * confirmSelection.
     */
    public void setType(int type) {
        pickerType = type;
        if (type == 3) {
            hourPicker.setVisibility(GONE);
            minutePicker.setVisibility(GONE);
        } else {
            hourPicker.setVisibility(VISIBLE);
            minutePicker.setVisibility(VISIBLE);
        }
    }

    public void setYear(int year) {
        yearText.setText(year + getContext().getString(R.string.year));
        currentYear = year;
    }

    /**
     * Layout-inflation constructor, with the same setup as the single-argument one.
     */
    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


}
