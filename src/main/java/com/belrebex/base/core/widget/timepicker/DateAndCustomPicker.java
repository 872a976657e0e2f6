/*
 * Shows a two-column picker, one column listing the days of a year and the other a caller-supplied
 * list of labels, and reports the chosen date and label when confirm is tapped. Construction
 * inflates the layout, binds the views through ButterKnife, fills both columns and registers this
 * view as the select listener for each column. onSelect keeps year, month and day in step with the
 * date column, rolling the year when that column wraps between December and January, and keeps
 * customSelected in step with the label column. confirm turns the stored date into milliseconds at
 * hour and minute zero and hands it, with the label, to the ConfirmListener; cancel only hides the
 * view.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.base.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateAndCustomPicker extends FrameLayout implements PickerView.OnSelectListener {

    /**
     * Receives the result of confirm: the selected date as milliseconds with hour and minute zero,
     * and the selected label, which stays null when neither a list nor a selection was given.
     */
    interface ConfirmListener {
        void onConfirm(long millis, String customLabel);
    }

    @BindView(R2.id.bg_view)
    View bgView;
    @BindView(R2.id.date_pickview)
    PickerView datePickview;
    @BindView(R2.id.custom_pickview)
    PickerView customPickview;
    @BindView(R2.id.dialog_content)
    LinearLayout dialogContent;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.btnCancel)
    TextView btnCancel;
    @BindView(R2.id.layout)
    RelativeLayout layout;
    @BindView(R2.id.title)
    LinearLayout title;
    @BindView(R2.id.title_date_tv)
    TextView titleDateTv;
    @BindView(R2.id.title_weekday_tv)
    TextView titleWeekdayTv;

    /**
     * Selected date; month is zero-based as read from Calendar.MONTH, so 11 is December, which
     * onSelect relies on to detect a year wrap.
     */
    private int year;
    private int month;
    private int day;
    private Context context;
    /**
     * Label currently chosen in the custom column; it is what confirm passes on.
     */
    private String customSelected;
    private ConfirmListener pickerListener;
    /**
     * Labels shown in the custom column; init and setCustomList copy entries into this list rather
     * than keeping the caller's list.
     */
    private List<String> customList = new ArrayList<>();

    public DateAndCustomPicker(Context context, Calendar calendar, List<String> customList, String customSelected) {
        super(context);
        this.context = context;
        init(calendar, customList, customSelected);
    }

    public DateAndCustomPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(null, null, null);
    }

    public DateAndCustomPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(null, null, null);
    }

    /**
     * Stores the calendar's date and reloads the date column with every day of that year,
     * selecting the entry for month and day. The custom column is filled from customList and
     * customSelected, so both must be set before this runs.
     */
    private void applyCalendar(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        List<String> days = TimeStrings.getDaysOfYear(year);
        datePickview.setData(days);
        datePickview.setSelected(TimeStrings.formatMonthDay(month, day));

        customPickview.setData(customList);
        customPickview.setSelected(customSelected);
    }

    private void init(Calendar calendar, List<String> list, String customSelected) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up the picker
        // views inside it; the setData calls further down would otherwise hit null fields.
        FrameLayout.inflate(context, R.layout.flex_custom_date_picker, this);
        ButterKnife.bind(this);
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        if (!CollectionUtils.isEmptyCollection(list)) {
            customList.addAll(list);
        }
        this.customSelected = customSelected;
        // An empty selection falls back to the first label, so the list ["A","B"] with no
        // selection starts on "A". With an empty list, customSelected keeps the value passed in.
        if (TextUtils.isEmpty(customSelected) && !CollectionUtils.isEmptyCollection(customList)) {
            this.customSelected = customList.get(0);
        }

        datePickview.setOnSelectListener(this);
        customPickview.setOnSelectListener(this);
        applyCalendar(calendar);
    }


    @Override
    public void onSelect(PickerView view, int position, String text) {
        int pickViewId = view.getId();
        if (pickViewId == R.id.date_pickview) {
            if (!TextUtils.isEmpty(text)) {
                // parseMonthAndDay gives the month in slot 0 and the day in slot 1; the previous
                // month is kept so a December/January wrap can be detected.
                int[] date = TimeStrings.parseMonthAndDay(text);
                int tmpMonth = month;
                month = date[0];
                day = date[1];
                // Example: month was 11 and the new label parses to month 0. The year rises by
                // one, and the column is reloaded with that year's days, reselecting the same
                // month and day so the column stays on the entry the user reached.
                if (tmpMonth == 11 && month == 0) {
                    // 12月份划到1月份，year+1
                    year++;
                    List<String> days = TimeStrings.getDaysOfYear(year);
                    datePickview.setData(days);
                    datePickview.setSelected(TimeStrings.formatMonthDay(month, day));
                } else if (tmpMonth == 0 && month == 11) {
                    // 1月份划到12月份，year-1
                    year--;
                    List<String> days = TimeStrings.getDaysOfYear(year);
                    datePickview.setData(days);
                    datePickview.setSelected(TimeStrings.formatMonthDay(month, day));
                }
                // The title is refreshed after any year roll, so it shows the year that confirm
                // will use.
                titleDateTv.setText(TimeStrings.formatYearMonthDay(year, month, day));
                titleWeekdayTv.setText(TimeStrings.getWeekdayName(year, month, day));
            }
        } else if (pickViewId == R.id.custom_pickview) {
            customSelected = text;
        }
    }

    /**
     * Replaces the stored labels; a null or empty argument leaves customList empty, and
     * customSelected is not touched here.
     */
    public void setCustomList(List<String> customList) {
        this.customList.clear();
        if (!CollectionUtils.isEmptyCollection(customList)) {
            this.customList.addAll(customList);
        }
        customPickview.setData(customList);
    }

    /**
     * Sets the stored label and moves the custom column to it in one step, so the two stay in
     * agreement.
     */
    public void setCustomSelected(String customSelected) {
        this.customSelected = customSelected;
        customPickview.setSelected(customSelected);
    }

    public void setMainColor(int color) {
        titleDateTv.setTextColor(color);
        titleWeekdayTv.setTextColor(color);
        datePickview.setLineColor(color);
        confirmTv.setTextColor(color);
    }

    public void setPickerListener(ConfirmListener listener) {
        pickerListener = listener;
    }

    /**
     * Converts millis using the default time zone, then does the same work as setTime(Calendar);
     * the custom column and the title text are left as they are.
     */
    public void setTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        List<String> days = TimeStrings.getDaysOfYear(year);
        datePickview.setData(days);
        datePickview.setSelected(TimeStrings.formatMonthDay(month, day));
    }

    public void setTime(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        List<String> days = TimeStrings.getDaysOfYear(year);
        datePickview.setData(days);
        datePickview.setSelected(TimeStrings.formatMonthDay(month, day));
    }

    /**
     * Hides the view without calling the listener; year, month, day and the label are kept for the
     * next time it is shown.
     */
    @OnClick(R2.id.btnCancel)
    public void cancel() {
        this.setVisibility(GONE);
    }

    @OnClick(R2.id.confirm_tv)
    public void confirm() {
        if (pickerListener != null) {
            // Only the date is reported: hour and minute are passed as zero. Nothing happens when
            // no listener has been set.
            long time = DateUtils.toMillis(year, month, day, 0, 0);
            pickerListener.onConfirm(time, customSelected);
        }
    }
}
