/*
 * Presents a start and an end time, each of which opens a picker when tapped. setData supplies the
 * Activity, the initial epoch-millisecond times and an OnTimeChangeListener, then binds the click
 * handlers. setTimeRange switches between all-day mode, which uses date-only pickers, and timed
 * mode, which uses date-time pickers. Each picker result is offered to onTimeChange. The shared
 * startTime/endTime fields and the labels change only when the listener returns true or no
 * listener is set. updateTimeText derives every label from those fields and allDay.
 */
package com.belrebex.qoffice.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.DateUtils;
import com.belrebex.sdcy.R;

import java.util.concurrent.TimeUnit;

public class StartAndEndTimeLayout extends FrameLayout {
    LinearLayout startTimeLayout;
    TextView startTimeTitleTv;
    TextView startTimeTv;
    LinearLayout endTimeLayout;
    TextView endTimeTitleTv;
    TextView endTimeTv;
    private Activity activity;
    private long startTime;
    private long endTime;
    private boolean allDay;
    /**
     * Tags that tell showDatePicker which side is being picked; they only need to differ.
     */
    private int startPickerType = 0;
    private int endPickerType = 1;
    private OnTimeChangeListener listener;

    public StartAndEndTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartAndEndTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void bindClickListeners() {
        // throttleFirst passes the first click and drops any further clicks within 500 ms, so a
        // double tap opens one picker. Each setData call runs this again and adds another
        // subscription.
        com.jakewharton.rxbinding2.view.RxView.clicks(startTimeLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Without an Activity from setData, no dialog can be built, so the tap is ignored.
            if (activity == null) {
                return;
            }
            // allDay is read at click time, so a later setTimeRange call changes which picker
            // opens.
            if (allDay) {
                showDatePicker(startPickerType);
            } else {
                showStartTimePicker();
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(endTimeLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (activity == null) {
                return;
            }
            if (allDay) {
                showDatePicker(endPickerType);
            } else {
                showEndTimePicker();
            }
        });
    }

    private void initView() {
        FrameLayout.inflate(getContext(), R.layout.start_end_time_item_layout, this);
        startTimeLayout = (LinearLayout) findViewById(R.id.start_time_layout);
        startTimeTitleTv = (TextView) findViewById(R.id.start_time_title_tv);
        startTimeTv = (TextView) findViewById(R.id.start_time_tv);

        endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        endTimeTitleTv = (TextView) findViewById(R.id.end_time_title_tv);

        endTimeTv = (TextView) findViewById(R.id.end_time_tv);
    }

    private void showStartTimePicker() {
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(activity,
            dateTime -> {
                long startTime = DateUtils.parseDateTime(dateTime);
                long endTime = this.endTime;
                // a start after the end pushes the end to two hours after the start
                if (startTime > endTime) {
                    // For example, if the end is 10:00 and the picked start is 11:00, the end
                    // becomes 13:00, that is start plus 7,200,000 ms. A start equal to the end
                    // leaves the end unchanged.
                    endTime = startTime + 2 * 60 * 60 * 1000;
                }
                // && binds tighter than ||, so the values apply when the listener approves or when
                // there is none. A false return discards both, keeping the old range and text.
                if (listener != null && listener.onTimeChange(startTime, endTime)
                    || listener == null) {
                    this.startTime = startTime;
                    this.endTime = endTime;
                    updateTimeText();
                }
            });
        // While the dialog is open, the start labels are drawn in the brand color. Dismissing the
        // dialog, whether or not a time was picked, restores the normal colors.
        dateTimePickerDialog.setOnDismissListener(dialog -> {
            startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
            startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
        });
        startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));

        dateTimePickerDialog.show();
        dateTimePickerDialog.setTime(startTime);
    }

    private void showDatePicker(int timePickType) {
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(activity,
            dateTime -> {
                long startTime = 0;
                long endTime = 0;
                // The start side snaps to the start of the picked day and keeps the end. The end
                // side snaps to the end of the day and keeps the start. Unlike the timed start
                // picker, neither side moves the other bound.
                if (timePickType == startPickerType) {
                    startTime = DateUtils.getDayStart(dateTime);
                    endTime = this.endTime;
                } else if (timePickType == endPickerType) {
                    startTime = this.startTime;
                    endTime = DateUtils.getDayEnd(dateTime);
                }

                if (listener != null && listener.onTimeChange(startTime, endTime)
                    || listener == null) {
                    this.startTime = startTime;
                    this.endTime = endTime;
                    updateTimeText();
                }
            }, "yyyy-MM-dd");
        dateTimePickerDialog.setOnDismissListener(dialog -> {
            startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
            startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
            endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
            endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
        });
        // Both sides are highlighted because this one dialog serves either side, and dismissal
        // resets both.
        startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));

        endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));

        dateTimePickerDialog.show();
        // Preselects the value of the side being edited.
        dateTimePickerDialog.setTime(timePickType == endPickerType ? endTime : startTime);
    }

    private void showEndTimePicker() {
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(activity,
            dateTime -> {
                long endTime = DateUtils.parseDateTime(dateTime);
                // The current start is passed unchanged, and the end is not compared with it here;
                // whether an end before the start is accepted is left to the listener.
                if (listener != null && listener.onTimeChange(startTime, endTime)
                    || listener == null) {
                    this.endTime = endTime;
                    updateTimeText();
                }
            });
        dateTimePickerDialog.setOnDismissListener(dialog -> {
            endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
            endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
        });
        endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));

        dateTimePickerDialog.show();
        dateTimePickerDialog.setTime(endTime);
    }

    private void updateTimeText() {
        String startTimeText;
        String endTimeText;

        // Both sides use the same format so that they read alike. For example, a range that
        // crosses a new year shows the full format on both sides, not just on the later one.
        if (DateUtils.isSameYear(startTime, endTime)) {
            startTimeText = DateUtils.formatShortDate(startTime);
            endTimeText = DateUtils.formatShortDate(endTime);
        } else {
            startTimeText = DateUtils.formatFullDate(startTime);
            endTimeText = DateUtils.formatFullDate(endTime);
        }

        String startWeekdayStr = DateTimeUtils.formatWeekday(startTime);
        String endWeekdayStr = DateTimeUtils.formatWeekday(endTime);

        // In all-day mode the titles carry only the weekday and the value lines show the date. In
        // timed mode the titles carry the date and weekday, and the value lines show the date with
        // the time.
        if (allDay) {
            startTimeTitleTv.setText(getContext().getString(R.string.start_time_label,
                " " + startWeekdayStr));
            endTimeTitleTv.setText(getContext().getString(R.string.end_time_label,
                " " + endWeekdayStr));

            startTimeTv.setText(startTimeText);
            endTimeTv.setText(endTimeText);
        } else {
            startTimeTitleTv.setText(getContext().getString(R.string.start_time_label,
                startTimeText + " " + startWeekdayStr));
            endTimeTitleTv.setText(getContext().getString(R.string.end_time_label,
                endTimeText + " " + endWeekdayStr));

            // These local strings shadow the fields, which is why the fields are reached through
            // this.
            String startTime = DateUtils.formatDateAndTime(this.startTime);
            String endTime = DateUtils.formatDateAndTime(this.endTime);

            startTimeTv.setText(startTime);
            endTimeTv.setText(endTime);
        }
    }

    /**
     * Must be called before taps do anything, because the Activity and the click handlers are set
     * only here.
     */
    public void setData(Activity activity, long startTime, long endTime,
                        OnTimeChangeListener listener) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
        updateTimeText();
        bindClickListeners();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Each half is given half the measured width plus 8 dp converted to pixels. For example, a
        // 1080 px width gives each half 540 px plus that offset.
        int itemWidth =
            (MeasureSpec.getSize(widthMeasureSpec) / 2) + CommonUtils.dipToPx(getContext(), 8.0F);
        startTimeLayout.getLayoutParams().width = itemWidth;
        endTimeLayout.getLayoutParams().width = itemWidth;

        // Runs after the child widths are set, so this same measure pass uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnTimeChangeListener {
        /**
         * Returning false rejects the proposed pair, and the layout keeps its previous times.
         */
        boolean onTimeChange(long startTime, long endTime);
    }

    /**
     * Updates the mode and times but neither binds clicks nor sets the Activity, so setData is
     * still needed for interaction.
     */
    public void setTimeRange(boolean allDay, long startTime, long endTime) {
        this.allDay = allDay;
        this.startTime = startTime;

        // In all-day mode, an end of 0 or less is replaced by the end of the start's day. In timed
        // mode the given end is kept even when it is 0.
        if (allDay && endTime <= 0) {
            this.endTime = DateUtils.getDayEnd(startTime);
        } else {
            this.endTime = endTime;
        }
        updateTimeText();
    }
}
