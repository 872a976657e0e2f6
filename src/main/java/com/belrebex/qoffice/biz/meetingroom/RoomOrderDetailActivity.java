/*
 * Shows one of the user's meeting-room bookings and lets them cancel it or create a meeting invite
 * from it. onCreate reads the org and booking ids from the launching intent, builds a presenter
 * and asks it to load the booking. The presenter answers through the MyBookRoomView callbacks:
 * showMyBookRoom, onCancelSuccess, onBookingInvalid, the loading pair and showMessage. Every state
 * change ends in updateViews, which redraws the whole screen from the single myBookRoom field, so
 * that field is the state the methods share. Results go back through setResult: the updated
 * booking after a cancel, the removed booking id when the booking is invalid, or a refresh flag
 * after an invite was created.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.MyBookRoomPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.MyBookRoomView;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.sdcy.R;

public class RoomOrderDetailActivity extends SwipeBackActivity implements MyBookRoomView {

    @BindView(R.id.people_tv)
    TextView peopleTv;
    @BindView(R.id.date_view)
    View dateView;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.suspend_icon)
    View suspendIcon;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.used_tv)
    TextView usedTv;
    @BindView(R.id.head_line_view)
    View headLineView;
    @BindView(R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    @BindView(R.id.seat_tv)
    TextView seatTv;
    @BindView(R.id.seat_layout)
    LinearLayout seatLayout;
    @BindView(R.id.device_tv)
    TextView deviceTv;
    @BindView(R.id.device_layout)
    LinearLayout deviceLayout;
    @BindView(R.id.memo_tv)
    TextView memoTv;
    @BindView(R.id.memo_layout)
    LinearLayout memoLayout;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.manager_layout)
    RelativeLayout managerLayout;
    @BindView(R.id.send_meet_tv)
    CustomizedButton sendMeetTv;
    @BindView(R.id.cancel_order_tv)
    CustomizedButton cancelOrderTv;
    @BindView(R.id.body_scroll_view)
    CustomScrollView bodyScrollView;
    @BindView(R.id.disabled_view)
    View disabledView;

    /**
     * Falls back to -1 when the intent lacks it, and is passed both to the presenter and to the
     * admin screen.
     */
    private long orgId;
    /**
     * Is -1 when missing; onCreate finishes on any negative value before loading anything.
     */
    private long bookId;
    private MyBookRoomPresenter presenter;
    /**
     * Is null until the presenter delivers a booking, and updateViews hides the body while it is
     * null. onCancelSuccess mutates it in place.
     */
    private MyBookRoomVo myBookRoom;

    /**
     * Must run after ButterKnife.bind, because the listeners are set on the bound fields, which
     * are null before then. Every listener is debouncing, so a double tap fires its action once.
     */
    private void bindClickListeners() {
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });

        managerLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RoomAdminManagerActivity.startForOrg(RoomOrderDetailActivity.this, orgId);
            }
        });

        sendMeetTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(UsageEvents.meetingroomMybookedInviteClick);
                // Request code 30000 must match the check in onActivityResult, or a finished
                // invite will not close this screen.
                CreateOrEditMeetActivity.launchFromRoomBooking(RoomOrderDetailActivity.this, myBookRoom, 30000);
            }
        });

        cancelOrderTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(UsageEvents.meetingroomMybookedCancleClick);
                // A pushed booking gets a different confirmation text than one that is not pushed.
                String cancelText=myBookRoom.getIsPushed() ? getString(R.string.meeting_room_cancel_confirm2) : getString(R.string.meeting_room_cancel_confirm1);
                // The cancel request is sent only after the user confirms in the dialog, and the
                // result comes back through onCancelSuccess.
                DialogUtils.showMessageWithCallback(RoomOrderDetailActivity.this,cancelText,() -> presenter.cancelBooking(orgId, myBookRoom.getBid()));
            }
        });
    }

    /**
     * Switches the screen between the suspended look and the normal look. Both branches reset the
     * same dimming, overlay, colours and button states, because updateViews can run several times
     * on the same views.
     */
    private void updateSuspendState(boolean isDisabled) {
        if (isDisabled) {
            suspendIcon.setVisibility(View.VISIBLE);
            disabledView.setVisibility(View.VISIBLE);
            dateView.setAlpha(0.6f);
            // Assumes getDisableInfoVo() is non-null whenever the booking is disabled. The name
            // and an optional reason both come from it.
            peopleTv.setText(getString(R.string.meeting_room_suspend_people, myBookRoom.getDisableInfoVo().getName()));
            // With an empty reason the reason line is hidden entirely rather than shown with a
            // blank value.
            if (TextUtils.isEmpty(myBookRoom.getDisableInfoVo().getReason())) {
                reasonTv.setVisibility(View.GONE);
            } else {
                reasonTv.setVisibility(View.VISIBLE);
                reasonTv.setText(getString(R.string.meeting_room_suspend_reason, myBookRoom.getDisableInfoVo().getReason()));
            }

            updateTextColors(true);
            // Invite and cancel are both disabled here, but only the cancel button is also faded
            // to 0.6 alpha.
            sendMeetTv.setEnabled(false);
            cancelOrderTv.setEnabled(false);
            cancelOrderTv.setAlpha(0.6f);
        } else {
            dateView.setAlpha(1f);
            suspendIcon.setVisibility(View.GONE);
            disabledView.setVisibility(View.GONE);
            updateTextColors(false);
            sendMeetTv.setEnabled(true);
            cancelOrderTv.setEnabled(true);
            cancelOrderTv.setAlpha(1f);
        }
    }

    /**
     * Sets the updated booking under "book_room" as this screen's result, so a caller that started
     * it for a result receives the changed state.
     */
    private void setBookRoomResult() {
        Intent intent = new Intent();
        intent.putExtra("book_room", myBookRoom);
        setResult(RESULT_OK, intent);
    }

    /**
     * When disabled, all six detail texts turn c_gray3. Otherwise the two time lines use c_dark
     * and the four room-detail lines use c_gray4.
     */
    private void updateTextColors(boolean isDisable) {
        if (isDisable) {
            timePeriodTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            timeCountTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            locationTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            seatTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            deviceTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            memoTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
        } else {
            timePeriodTv.setTextColor(ContextCompat.getColor(this, R.color.c_dark));
            timeCountTv.setTextColor(ContextCompat.getColor(this, R.color.c_dark));
            locationTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray4));
            seatTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray4));
            deviceTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray4));
            memoTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray4));
        }
    }

    /**
     * roomName fills the title before the booking loads. A negative bookId makes onCreate close
     * the screen at once.
     */
    public static void start(Context context, long orgId, long bookId, String roomName) {
        Intent intent = new Intent(context, RoomOrderDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("roomName", roomName);
        context.startActivity(intent);
    }

    /**
     * Redraws everything from myBookRoom. Each branch sets both the shown and the hidden state of
     * its views, so calling it again after a change is enough to refresh the screen.
     */
    private void updateViews() {
        if (myBookRoom == null) {
            bodyScrollView.setVisibility(View.GONE);
            return;
        }

        bodyScrollView.setVisibility(View.VISIBLE);
        //标题
        titleTv.setText(myBookRoom.getRoom().getName());
        //UI显示样式
        if (myBookRoom.getIsPushed()) {//已召开
            // For a pushed booking the used label replaces the head line and the invite button
            // switches to its "again" text.
            usedTv.setVisibility(View.VISIBLE);
            headLineView.setVisibility(View.GONE);
            sendMeetTv.setText(R.string.meeting_room_send_meet_again);
        } else {
            usedTv.setVisibility(View.GONE);
            headLineView.setVisibility(View.VISIBLE);
            sendMeetTv.setText(R.string.meeting_room_send_meet);
        }

        //日期显示
        dateMonthTv.setText(DateTimeUtils.formatDayLabelShort(myBookRoom.getBeginTime()));
        // The month, day and weekday labels all derive from the begin time only.
        dateDayTv.setText(DateTimeUtils.formatDayOfMonth(myBookRoom.getBeginTime()));
        weekdayTv.setText(DateTimeUtils.formatWeekday(myBookRoom.getBeginTime()));
        // An over or canceled booking gets a grey month badge; any other booking gets the brand
        // colour.
        if (myBookRoom.getIsOver() || myBookRoom.getIsCanceled()) {
            dateMonthTv.setBackgroundDrawable(DrawableUtils.createDrawableWithResources(this, 4, 4, 0, 0, R.color.c_gray3, -1, -1));
        } else {
            dateMonthTv.setBackgroundDrawable(DrawableUtils.createDrawableWithResources(this, 4, 4, 0, 0, R.color.c_brand, -1, -1));
        }

        //时间显示
        if (DateUtils.isSameDay(myBookRoom.getBeginTime(), myBookRoom.getEndTime())) {
            // A booking that begins and ends on the same day shows "begin-end" on one line and
            // hides the day count.
            String time1 = DateUtils.formatDateAndTime(myBookRoom.getBeginTime());
            String time2 = DateUtils.formatDateAndTime(myBookRoom.getEndTime());
            timePeriodTv.setText(time1 + "-" + time2);
            timeCountTv.setVisibility(View.GONE);
        } else {
            // A booking that spans several days shows only its begin time plus the day count from
            // DateUtils.getDaysBetween.
            timePeriodTv.setText(DateUtils.formatDateAndTime(myBookRoom.getBeginTime()));
            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(getString(R.string.days_count, DateUtils.getDaysBetween(myBookRoom.getBeginTime(), myBookRoom.getEndTime())));
        }

        //会议室详情
        RoomVo room = myBookRoom.getRoom();
        // Each optional room detail row is hidden when its value is empty. For seats the value
        // must be greater than zero, so 0 or a negative count hides the row.
        if (!TextUtils.isEmpty(room.getLocation())) {
            locationLayout.setVisibility(View.VISIBLE);
            locationTv.setText(room.getLocation());
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        if (room.getHoldCounts() > 0) {
            seatLayout.setVisibility(View.VISIBLE);
            // String concatenation turns the count into text; passing a bare int to setText would
            // look it up as a string resource id.
            seatTv.setText(room.getHoldCounts() + "");
        } else {
            seatLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(room.getEquipments())) {
            deviceLayout.setVisibility(View.VISIBLE);
            deviceTv.setText(room.getEquipments());
        } else {
            deviceLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(room.getRemark())) {
            memoLayout.setVisibility(View.VISIBLE);
            memoTv.setText(room.getRemark());
        } else {
            memoLayout.setVisibility(View.GONE);
        }

        //预定状态
        if (myBookRoom.getIsCanceled()) {
            // The status label is shown only for canceled bookings.
            statusTv.setVisibility(View.VISIBLE);
        } else {
            statusTv.setVisibility(View.GONE);
        }

        //底部按钮
        if (myBookRoom.getIsCanceled() || myBookRoom.getIsOver()) {
            sendMeetTv.setVisibility(View.GONE);
            cancelOrderTv.setVisibility(View.GONE);
            updateSuspendState(false);
        } else {
            sendMeetTv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.VISIBLE);
            updateSuspendState(myBookRoom.getIsDisabled());
        }
    }



    @Override
    public void onBookingInvalid() {
        // Waits 1000 ms before closing, and the isActivityFinished check skips the result if the
        // screen already ended during that delay. The caller receives the invalid id under
        // "del_bookId".
        ThreadUtils.postDelayed(() -> {
            if (!isActivityFinished()) {
                Intent intent = new Intent();
                intent.putExtra("del_bookId", bookId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onCancelSuccess() {
        // The booking is marked canceled locally instead of being reloaded. The result is then set
        // and the redraw hides both buttons and shows the status label.
        myBookRoom.setIsCanceled(true);
        showToast(getString(R.string.meeting_room_book_cancel));
        setBookRoomResult();
        updateViews();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the invite screen launched with 30000 closes this screen,
        // and it hands the caller a "refresh" flag.
        if (resultCode == RESULT_OK && requestCode == 30000) {
            Intent intent = new Intent();
            intent.putExtra("refresh", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_order_detail);
        ButterKnife.bind(this);

        orgId = getIntent().getLongExtra("orgId", -1);
        bookId = getIntent().getLongExtra("bookId", -1);
        // The presenter is created and attached before the bookId check, so onDestroy's detachView
        // always has a presenter, even on the early-finish path.
        presenter = new MyBookRoomPresenter(orgId);
        presenter.attachView(this);

        // Returning here skips binding the listeners and the load, so a screen opened without a
        // valid id does no network work.
        if (bookId < 0) {
            finish();
            return;
        }

        String roomName = getIntent().getStringExtra("roomName");
        titleTv.setText(roomName);
        rightTv.setVisibility(View.GONE);
        bindClickListeners();

        // If the booking has not arrived by the time updateViews runs, the body stays hidden until
        // showMyBookRoom redraws it.
        presenter.loadMyBookRoom(bookId);
        updateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that onCreate attached.
        presenter.detachView();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showMyBookRoom(MyBookRoomVo myBookRoomVo) {
        // A null booking is accepted; updateViews then hides the body.
        myBookRoom = myBookRoomVo;
        updateViews();
    }
}
