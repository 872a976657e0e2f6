/*
 * A year-only picker view that inflates the year_picker layout and shows a wheel of year strings
 * around the current year. The year field holds the chosen value. Wheel scrolls change it through
 * onSelect, and setTime, setYear and the constructors change it and then call refreshYears so the
 * wheel matches. The confirm button passes the year to DateUtils.toTimeMillis with 0, 1, 0, 0 and
 * sends the result to the OnTimeSelectListener. The cancel button only hides the view.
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

public class yyyyPicker extends RelativeLayout implements PickerView.OnSelectListener {
    PickerView yearPickView;
    LinearLayout dialogContent;
    TextView confirmView;
    TextView cancelView;
    View bgView;
    RelativeLayout rootLayout;
    private OnTimeSelectListener pickerListener;
    private Context context;

    /**
     * This is what confirm reports. It changes only through onSelect, the setters and the first
     * value set in initView.
     */
    private int year;
    private List<String> years;

    /**
     * cal may be null, in which case initView falls back to the current time.
     */
    public yyyyPicker(Context context, Calendar cal) {
        super(context);
        this.context = context;
        initView(cal);
    }

    public yyyyPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(null);
    }

    public yyyyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(null);
    }

    /**
     * Replaces the whole wheel data with the years around year and selects year's formatted
     * string. Every change to year from code has to go through here, or the wheel and the reported
     * value drift apart.
     */
    private void refreshYears() {
        years = TimeStrings.getYearsAround(year);
        yearPickView.setData(years);
        yearPickView.setSelected(TimeStrings.formatYear(year));
    }

    private void initView(Calendar cal) {
        View view = RelativeLayout.inflate(context, R.layout.year_picker, this);
        bgView = view.findViewById(R.id.bg_view);
        yearPickView = view.findViewById(R.id.year_pickview);

        dialogContent = view.findViewById(R.id.dialog_content);

        confirmView = view.findViewById(R.id.confirm_tv);
        cancelView = view.findViewById(R.id.btnCancel);
        rootLayout = view.findViewById(R.id.layout);
        // The confirm handler does not hide the view or check the listener's result. Hiding is
        // left to the caller.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (pickerListener != null) {
                    pickerListener.onTimeSelected(DateUtils.toTimeMillis(year, 0, 1, 0, 0));
                }
            }
        });


        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The year set so far is kept and the listener is not called. Showing the view
                // again confirms the same year.
                setVisibility(GONE);
            }
        });

        // The XML constructors pass null, so views inflated from layouts start on the year of the
        // current time in the default time zone.
        if (cal == null) {
            cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
        }
        year = cal.get(Calendar.YEAR);

        yearPickView.setOnSelectListener(this);
        refreshYears();
    }


    @Override
    public void onSelect(PickerView view, int index, String item) {
        // Only events from the year wheel count. A negative parse result is ignored, so an
        // unreadable item keeps the last valid year.
        if (view.getId() == R.id.year_pickview) {
            int temp = TimeStrings.parseYear(item);
            if (temp >= 0) {
                year = temp;
            }
        }
    }


    public int getYear() {
        return year;
    }

    /**
     * Tints the wheel lines and the confirm text. Color.parseColor throws on a malformed string
     * such as "red1". That throw is swallowed before either setter runs, so nothing changes. An
     * empty or null string returns early.
     */
    public void setMainColor(String colorString) {
        if (TextUtils.isEmpty(colorString)){
            return;
        }
        try {
            int mainColor = Color.parseColor(colorString);

            yearPickView.setLineColor(mainColor);

            confirmView.setTextColor(mainColor);
        } catch (Exception ignore) {
        }
    }

    public void setPickerListener(OnTimeSelectListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /**
     * The year is taken in the device's default time zone. A millisecond value near midnight on
     * New Year's Eve can land in either year, depending on the zone.
     */
    public void setTime(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        year = cal.get(Calendar.YEAR);
        refreshYears();

    }

    public void setYear(int year) {
        this.year = year;
        refreshYears();

    }

    /**
     * date must not be null. Only its YEAR field is read.
     */
    public void setTime(Calendar date) {
        year = date.get(Calendar.YEAR);
        refreshYears();
    }


}
