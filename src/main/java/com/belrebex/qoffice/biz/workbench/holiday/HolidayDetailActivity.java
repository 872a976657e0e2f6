/*
 * Shows one holiday's date, name and description, and lets the user start a reminder for it.
 * launch passes the holiday id; onCreate binds views, builds HolidayDetailPresenter and asks it to
 * load that id. The presenter calls back through HolidayDetailView, and showHoliday stores the
 * holiday and redraws. onDestroy detaches the presenter and releases the view bindings.
 */
package com.belrebex.qoffice.biz.workbench.holiday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.Calendar;

public class HolidayDetailActivity extends SwipeBackActivity implements HolidayDetailView {

    /**
     * The "holidayId" extra key must match the one read in onCreate.
     */
    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, HolidayDetailActivity.class);
        intent.putExtra("holidayId", id);
        context.startActivity(intent);
    }

    private Unbinder unbinder;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(R.id.holiday_name_tv)
    TextView holidayNameTv;
    @BindView(R.id.holiday_desc_tv)
    TextView holidayDescTv;
    @BindView(R.id.new_memo_tv)
    TextView newMemoTv;
    @BindView(R.id.body_scroll_view)
    CustomScrollView bodyScrollView;

    private HolidayDetailPresenter presenter;
    private HolidayVo holiday;

    /**
     * The whole body stays hidden until a holiday with a non-empty name arrives.
     */
    private void refreshView() {
        if (holiday == null || TextUtils.isEmpty(holiday.getHolidayName())) {
            bodyScrollView.setVisibility(View.GONE);
            return;
        }
        bodyScrollView.setVisibility(View.VISIBLE);
        // Month label, day of month and weekday all come from the same holidayTime timestamp.
        dateMonthTv.setText(DateTimeUtils.formatDayLabelShort(holiday.getHolidayTime()));
        dateDayTv.setText(DateTimeUtils.formatDayOfMonth(holiday.getHolidayTime()));
        weekdayTv.setText(DateTimeUtils.formatWeekday(holiday.getHolidayTime()));
        if (!TextUtils.isEmpty(holiday.getHolidayName())) {
            holidayNameTv.setText(holiday.getHolidayName());
        }
        if (!TextUtils.isEmpty(holiday.getHolidayDesc())){
            holidayDescTv.setText(EmojiTextUtils.parse(this,holiday.getHolidayDesc()));
            holidayDescTv.setVisibility(View.VISIBLE);
        } else {
            holidayDescTv.setVisibility(View.GONE);
        }

        // The create-reminder button is hidden once the end of the holiday's day has passed, so it
        // stays available for the whole holiday day itself.
        if (DateTimeUtils.isBeforeNow(DateUtils.getEndOfDay(holiday.getHolidayTime()))) {
            newMemoTv.setVisibility(View.GONE);
        } else {
            newMemoTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHoliday(HolidayVo holiday) {
        // The field is kept because newMemo reads holidayTime from it later.
        this.holiday = holiday;
        refreshView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @OnClick(R.id.back)
    public void back() {
        hideSoftInput();
        finish();
    }

    @OnClick(R.id.new_memo_tv)
    public void newMemo(){
        DotClickReporter.report(EventIds.workbenchHolidayreminderDetailpageCreatereminderClick);
        // 假期不在当天时，默认在假期当天9点提醒
        long remindTime = -1L;
        // Same-day is judged against server time from AccountManager, not the device clock.
        if (!DateUtils.isSameDay(AccountManager.getInstance().getServerTime(), holiday.getHolidayTime())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(holiday.getHolidayTime());
            // Only hour and minute are set; for a holidayTime of 00:00:00 on a later date, the
            // remind time becomes 09:00:00 on that date, and seconds and milliseconds keep
            // holidayTime's values.
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            remindTime = calendar.getTimeInMillis();
        }
        TeamRemindVo teamRemindVo = new TeamRemindVo();
        teamRemindVo.setRemindTime(remindTime);
        CreateOrEditNewRemindActivity.startWithRemind(this, teamRemindVo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_detail);
        unbinder = ButterKnife.bind(this);
        // The presenter and unbinder are set before the id check, so onDestroy can detach and
        // unbind even when the activity finishes early.
        presenter = new HolidayDetailPresenter(this);
        long holidayId = getIntent().getLongExtra("holidayId", -1L);
        // A missing extra yields the default -1, which closes the screen before anything loads.
        if (holidayId < 0) {
            finish();
            return;
        }
        titleTv.setText(R.string.holiday_title);
        // Kept hidden until showHoliday delivers data.
        bodyScrollView.setVisibility(View.GONE);
        presenter.loadHoliday(holidayId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching disposes pending loads before the bindings that their callbacks would touch
        // are cleared.
        presenter.detach();
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }
}
