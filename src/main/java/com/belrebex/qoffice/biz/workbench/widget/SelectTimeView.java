/*
 * Shows a begin time and an end time side by side, and edits both through one shared
 * CustomTimePickerDialog that either half can open. isStartSelecting records which half opened it.
 * The confirm callback reads it with timeType to decide whether an exact time or a named period is
 * being set. Period choices become begin/end millis through TeamScheduleTimeUtils.getPeriodBounds,
 * while exact choices keep end at or after begin. Callers read the range through the getters, can
 * preset it with setTimeRange, and hear about begin-side changes through TimeChangeListener.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.timepicker.CustomTimePickerDialog;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleTimeUtils;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Must be built with an Activity context, since the constructor casts the context to Activity to
 * read the screen width.
 */
public class SelectTimeView extends LinearLayout {
    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(R.id.start_time_view)
    TextView startTimeView;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(R.id.end_time_view)
    TextView endTimeView;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;

    private Context context;
    /**
     * Tells the shared picker's confirm and dismiss callbacks which half they serve, so each click
     * handler sets it before showing the dialog.
     */
    private boolean isStartSelecting = true;
    private CustomTimePickerDialog timePicker;
    /**
     * Range bounds in epoch milliseconds, returned by the getters; the confirm callback refuses an
     * end earlier than begin.
     */
    private long beginTime;
    private long endTime;
    /**
     * Period name of the begin side; in period mode it is passed to the picker as its main colour
     * key when the begin half opens.
     */
    private String beginCustomTime;
    //结束时间自定义名称仅用来展示
    private String endCustomTime;
    /**
     * Optional; it is only called for confirms made from the begin half.
     */
    private TimeChangeListener moreListener;

    //1:自定义 0：非
    private int timeType = 1;

    public SelectTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates into this layout, binds the views, sizes both halves, presets a range from the
     * current period and wires the picker.
     */
    public SelectTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        View rootView = LayoutInflater.from(context).inflate(R.layout.select_time_view, this);

        // inflate with this as root and attach set returns this view, so the bind targets this
        // SelectTimeView and fills its @BindView fields.
        ButterKnife.bind(rootView);
        // Each half is half the screen width plus 8 dp in pixels; on a 1080 px wide screen that is
        // 540 px plus the pixel value of 8 dp.
        int width = CommonUtils.getScreenWidth((Activity) context) / 2 + CommonUtils.dipToPx(context, 8.0F);
        startTimeLayout.getLayoutParams().width = width;
        endTimeLayout.getLayoutParams().width = width;

        long nowTime = System.currentTimeMillis();
        //默认自定义名字“上午”和“下午”
        Calendar cal = DateUtils.getCalendar();
        cal.setTime(new Date(nowTime));
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Before noon the default period is 上午 and from noon on it is 下午, so 11:59 gives 上午 and
        // 12:00 gives 下午.
        beginCustomTime = hour < 12 ? "上午" : "下午";
        endCustomTime = beginCustomTime;
        //初始显示时间
        String[] times = formatTimeStrings(nowTime);
        // The current period's bounds become the initial range, with the first element as begin
        // and the second as end.
        long[] ends = TeamScheduleTimeUtils.getPeriodBounds(nowTime, beginCustomTime);
        beginTime = ends[0];
        endTime = ends[1];
        // Both second lines show the period name rather than a clock time, matching the initial
        // period mode.
        showTimeLabel(true, times[0], beginCustomTime);
        String endDesc = formatTimeStrings(endTime)[0];
        showTimeLabel(false, endDesc, endCustomTime);

        // The picker has to exist before the code below runs, because its dismiss listener is set
        // directly on it.
        initTimePicker();

        startTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(UsageEvents.workbenchAssistantviewBegintimeClick);
                isStartSelecting = true;
                timePicker.show();
                timePicker.setType(0);
                // Opens the picker at the current begin in the current mode; only period mode also
                // hands over the begin period name.
                timePicker.setTime(beginTime, timeType);
                if (timeType == 1) {
                    timePicker.setMainColor(beginCustomTime);
                }

                //高亮
                startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                startTimeView.setTextColor(getResources().getColor(R.color.c_brand));
            }
        });
        endTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(UsageEvents.workbenchAssistantviewEndtimeClick);
                isStartSelecting = false;
                timePicker.show();
                timePicker.setType(8);
                timePicker.setTime(endTime, timeType);

                //高亮
                endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                endTimeView.setTextColor(getResources().getColor(R.color.c_brand));
            }
        });
        timePicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores the plain colours on whichever half the last click highlighted.
                if (isStartSelecting) {
                    startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                    startTimeView.setTextColor(getResources().getColor(R.color.c_dark));
                } else {
                    endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                    endTimeView.setTextColor(getResources().getColor(R.color.c_dark));
                }
            }
        });
    }

    /**
     * Used by setTimeRange. The title shows the date and weekday text; the second line shows the
     * date-and-time text in exact mode (0) or the period name otherwise. The locals startTime and
     * endTime hide the fields and hold label text, not millis.
     */
    private void refreshTimeLabel(boolean isStartSelecting, long time) {
        String[] times = formatTimeStrings(time);
        String startTime = null;
        String endTime = null;

        if (timeType == 0) {
            startTime = times[0];
            endTime = times[1];
        } else {
            startTime = times[0];
            endTime = times[2];
        }
        if (isStartSelecting) {
            startTimeTitleTv.setText(context.getString(R.string.start_time_label, startTime));
            startTimeView.setText(endTime);
        } else {
            endTimeTitleTv.setText(context.getString(R.string.end_time_label, startTime));
            endTimeView.setText(endTime);
        }
    }

    /**
     * @param time 毫秒时间戳
     * @return 格式化日期时间字符串。
     * 0: 日期与星期
     * 1: 时间文本
     * 2: 时段名称
     */
    private String[] formatTimeStrings(long time) {
        return new String[]{
                DateUtils.formatDate(time) + " " + DateTimeUtils.formatWeekday(time),
                DateUtils.formatDateAndTime(time),
                TeamScheduleTimeUtils.getPeriodName(time)
        };
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getmBeginCustomTime() {
        return beginCustomTime;
    }

    /**
     * Creates the single dialog shared by both halves; its confirm callback is the only place
     * where user picks change the range and labels.
     */
    private void initTimePicker() {
        timePicker = new CustomTimePickerDialog(context, new CustomTimePickerDialog.OnCustomTimeConfirmListener() {
            /**
             * @param millis 毫秒时间戳
             * @param type   类型
             *               0: 精确时间
             *               其他: 时段（如上午、下午）
             */
            @Override
            public void onConfirm(long millis, String textDesc, int type) {
                //1、设置时间：时间值、显示文本
                if (type == 0) { //手动选择时间
                    // When switching into exact mode, the chosen side takes millis without
                    // comparing it to the other side. A begin pick then resets end to begin plus
                    // two hours (7200000 ms), so a begin of 09:00 gives an end of 11:00.
                    if (timeType != type) {
                        //类型变化时，结束时间自动变为 开始时间 + 2 小时
                        if (isStartSelecting) {
                            beginTime = millis;
                        } else {
                            endTime = millis;
                        }
                        String[] times = formatTimeStrings(millis);

                        //同步结束时间到时间picker中
                        timePicker.setTime(endTime, type);

                        showTimeLabel(isStartSelecting, times[0], times[1]);
                        if (isStartSelecting) {
                            endTime = millis + 7200000L;
                            String[] endTimes = formatTimeStrings(endTime);
                            showTimeLabel(false, endTimes[0], endTimes[1]);
                        }
                    } else {
                        if (isStartSelecting) {
                            // A begin later than the current end pushes end to begin plus two
                            // hours: with an end of 10:00, a new begin of 10:30 gives an end of
                            // 12:30. A begin at or before end leaves end unchanged.
                            if (millis > endTime) {
                                //开始时间晚于结束时间时，结束时间自动变为 开始时间 + 2 小时
                                beginTime = millis;
                                endTime = millis + 7200000L;
                                String[] endTimes = formatTimeStrings(endTime);
                                showTimeLabel(false, endTimes[0], endTimes[1]);
                                String[] times = formatTimeStrings(millis);
                                showTimeLabel(true, times[0], times[1]);
                            } else {
                                beginTime = millis;
                                String[] times = formatTimeStrings(beginTime);
                                showTimeLabel(isStartSelecting, times[0], times[1]);
                            }
                        } else {
                            // An end before begin is refused with a toast and the range stays as
                            // it was; an end equal to begin is accepted.
                            if (millis < beginTime) {
                                ToastUtils.showTextToast(context, context.getString(R.string.end_time_smaller));
                            } else {
                                endTime = millis;
                                String[] times = formatTimeStrings(endTime);
                                showTimeLabel(isStartSelecting, times[0], times[1]);
                            }
                        }
                    }
                } else { //选取时段（如上午、下午）
                    // For a period picked on the begin side, both labels show the same date and
                    // period name. The range becomes that period's bounds, replacing any earlier
                    // end.
                    if (isStartSelecting) {
                        String[] times = formatTimeStrings(millis);
                        showTimeLabel(true, times[0], textDesc);
                        //结束时间显示与开始时间相同
                        showTimeLabel(false, times[0], textDesc);
                        beginCustomTime = textDesc;
                        long[] ends = TeamScheduleTimeUtils.getPeriodBounds(millis, textDesc);
                        beginTime = ends[0];
                        endTime = ends[1];
                    } else {
                        long[] ends = TeamScheduleTimeUtils.getPeriodBounds(millis, textDesc);
                        // Only the period's upper bound is compared and stored; begin is kept, so
                        // the range can run from an earlier begin to the end of this period.
                        if (ends[1] < beginTime) {
                            ToastUtils.showTextToast(context, context.getString(R.string.end_time_smaller));
                        } else {
                            endCustomTime = textDesc;
                            //2、计算：结束时间 [时间值]、显示文本
                            endTime = ends[1];
                            //仅更改结束时间的自定义名称
                            showTimeLabel(false, formatTimeStrings(millis)[0], textDesc);
                        }
                    }
                }
                // This is set on every confirm, including refused end picks, so the next confirm
                // compares against the last confirmed mode.
                timeType = type;

                //3、选择开始时间时回调给监听者
                if (isStartSelecting && moreListener != null) {
                    moreListener.onTimeChanged(millis, timeType);
                }
            }
        });
    }

    /**
     * The title wraps the date in the start or end label format string; the second line shows the
     * given text, either a period name or a time text.
     */
    private void showTimeLabel(boolean isStartSelecting, String date, String customDesc) {
        if (isStartSelecting) {
            startTimeTitleTv.setText(context.getString(R.string.start_time_label, date));
            startTimeView.setText(customDesc);
        } else {
            endTimeTitleTv.setText(context.getString(R.string.end_time_label, date));
            endTimeView.setText(customDesc);
        }
    }


    public void setEditMode(boolean isEdit) {
    }

    /**
     * Presets the range without opening the picker. Any type above 1 maps to period mode (1) and
     * anything else to exact mode (0), so 2 gives 1 and 1 gives 0; endCustomTime keeps its
     * previous value.
     */
    public void setTimeRange(long startTime, long endTime, int type) {
        this.beginTime = startTime;
        this.endTime = endTime;
        this.timeType = type > 1 ? 1 : 0;
        // Derived from startTime so that a later period-mode pick on the begin half gets a
        // matching colour key.
        this.beginCustomTime = TeamScheduleTimeUtils.getPeriodName(startTime);

        refreshTimeLabel(true, startTime);
        refreshTimeLabel(false, endTime);
    }

    public void setMoreAction(TimeChangeListener listener) {
        this.moreListener = listener;
    }

    /**
     * Implemented by callers who want begin-side picks, registered through setMoreAction.
     */
    public interface TimeChangeListener {
        /**
         * @param time     毫秒时间戳
         * @param timeType 1:自定义 0：非
         */
        void onTimeChanged(long time, int timeType);
    }

}
