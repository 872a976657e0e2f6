/*
 * Detail screen for a system calendar event: onCreate reads the event id from the intent and asks
 * SystemCalendarDetailPresenter to load it, and the presenter calls back showEvent, which stores
 * the event and renders its title, location and time range. The static starters build an
 * ACTION_VIEW intent for the event's calendar provider URI rather than naming this class, so
 * whichever app handles that URI shows the event. Views are bound by ButterKnife, and the
 * presenter is detached in onDestroy.
 */
package com.belrebex.qoffice.biz.workbench.systemcalendar;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.avatar.EmojiTextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.systemcalendar.SystemCalendarVo;
import com.belrebex.sdcy.R;

public class SystemCalendarDetailActivity extends SwipeBackActivity implements SystemCalendarDetailView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.all_day_tv)
    TextView allDayTv;
    @BindView(R.id.remind_time_tv)
    TextView remindTimeTv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private SystemCalendarDetailPresenter presenter;
    /**
     * Last event passed to showEvent; null means there is nothing to render and keeps the scroll
     * view hidden.
     */
    private SystemCalendarVo event;

    public static void startFromDetail(Context context, WorkbenchDetailVo detailVo) {
        // The detail item's bid is used as the calendar event id and its extra as a JSON string of
        // event fields.
        startCalendarEvent(context, detailVo.getBid(), detailVo.getExtra());
    }

    public static void startCalendarEvent(Context context, Long eventId, String params) {
        // eventId is unboxed here, so it must not be null; for id 42 the URI is the Events content
        // URI with /42 appended.
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // If the JSON cannot be parsed into a SystemCalendarVo the intent goes out without extras;
        // otherwise the original start and end times are passed as beginTime and endTime.
        SystemCalendarVo calendarVo = CommonUtils.fromJsonClass(params, SystemCalendarVo.class);
        if (calendarVo != null) {
            intent.putExtra("beginTime", calendarVo.getOriginalStartTime());
            intent.putExtra("endTime", calendarVo.getOriginalEndTime());
        }
        context.startActivity(intent);
    }

    private void renderEvent() {
        if (event == null) {
            scrollView.setVisibility(View.GONE);
            return;
        } else {
            scrollView.setVisibility(View.VISIBLE);
        }

        contentTv.setText(EmojiTextUtils.parseEmoji(this, this.event.getTitle()));
        if (!TextUtils.isEmpty(this.event.getLocation())) {
            locationLayout.setVisibility(View.VISIBLE);
            locationTv.setText(this.event.getLocation());
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        // An end time of 0 is treated as no end: only the start is shown, as a day for all-day
        // events or as day and time otherwise.
        if (this.event.getEndTime() == 0) {
            if (this.event.getAllDay()) {
                this.timeTv.setText(com.belrebex.component.util.DateUtils.formatDay(this.event.getStartTime()));
                this.allDayTv.setVisibility(View.VISIBLE);
            } else {
                this.timeTv.setText(com.belrebex.component.util.DateUtils.formatDayTime(this.event.getStartTime()));
                this.allDayTv.setVisibility(View.GONE);
            }
        } else {
            // With an end time, same-day events show one date for all-day events or start and end
            // via formatDateAndTime for timed ones; events spanning days show both start and end
            // in the same format.
            if (com.belrebex.component.util.DateUtils.isSameDay(this.event.getStartTime(), this.event.getEndTime())) {
                if (this.event.getAllDay()) {
                    this.timeTv.setText(com.belrebex.component.util.DateUtils.formatDay(this.event.getStartTime()));
                    this.allDayTv.setVisibility(View.VISIBLE);
                } else {
                    this.timeTv.setText(com.belrebex.component.util.DateUtils.formatDayTime(this.event.getStartTime()) + " - " + com.belrebex.component.util.DateUtils.formatDateAndTime(this.event.getEndTime()));
                    this.allDayTv.setVisibility(View.GONE);
                }
            } else {
                if (this.event.getAllDay()) {
                    this.timeTv.setText(com.belrebex.component.util.DateUtils.formatDay(this.event.getStartTime()) + " - " + com.belrebex.component.util.DateUtils.formatDay(this.event.getEndTime()));
                    this.allDayTv.setVisibility(View.VISIBLE);
                } else {
                    this.timeTv.setText(com.belrebex.component.util.DateUtils.formatDayTime(this.event.getStartTime()) + " - " + com.belrebex.component.util.DateUtils.formatDayTime(this.event.getEndTime()));
                    this.allDayTv.setVisibility(View.GONE);
                }
            }
        }

        // The reminder row is hidden for every event, whatever branch set the time text.
        this.remindTimeTv.setVisibility(View.GONE);

    }

    @Override
    public void showEvent(SystemCalendarVo vo) {
        this.event = vo;
        renderEvent();
    }

    @OnClick(R.id.back)
    public void back() {
        hideSoftInput();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_calendar_detail);
        ButterKnife.bind(this);
        presenter = new SystemCalendarDetailPresenter(this);
        // A missing eventId extra defaults to -1; any negative id closes the screen before loading
        // starts.
        long eventId = getIntent().getLongExtra("eventId", -1);
        if (eventId < 0) {
            finish();
            return;
        }

        titleTv.setText(R.string.title_memo_detail);
        // The content stays hidden until showEvent delivers a non-null event.
        scrollView.setVisibility(View.GONE);

        presenter.loadEvent(eventId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the presenter's subscriptions to RxUtils.disposeQuietly and clears its reference
        // to this view.
        presenter.detach();
    }
}
