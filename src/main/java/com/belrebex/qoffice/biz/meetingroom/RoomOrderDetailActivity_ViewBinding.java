/*
 * Connects RoomOrderDetailActivity's view fields to the views in its layout and clears them again.
 * The constructor looks up each id under the given source view and writes the match straight into
 * the activity's package-visible fields, which is why those fields cannot be private. unbind first
 * drops its own reference to the activity and then nulls every field it set. Each instance
 * supports a single bind followed by a single unbind, and a second unbind throws.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.sdcy.R;

public class RoomOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks this binding as already cleared.
   */
  private RoomOrderDetailActivity target;

  /**
   * Every lookup is required: when an id is missing, or a view has the wrong type, the field
   * description string is used in the error that ButterKnife's Utils raises, so binding fails at
   * once instead of leaving a null field.
   */
  public RoomOrderDetailActivity_ViewBinding(RoomOrderDetailActivity target, View source) {
    this.target = target;

    target.peopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'peopleTv'", TextView.class);
    target.dateView = Utils.findRequiredView(source, R.id.date_view, "field 'dateView'");
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.suspendIcon = Utils.findRequiredView(source, R.id.suspend_icon, "field 'suspendIcon'");
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    // The title id comes from butterknife.R rather than the app's R, matching the @BindView on
    // titleTv in the activity.
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.usedTv = Utils.findRequiredViewAsType(source, R.id.used_tv, "field 'usedTv'", TextView.class);
    target.headLineView = Utils.findRequiredView(source, R.id.head_line_view, "field 'headLineView'");
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.timePeriodTv = Utils.findRequiredViewAsType(source, R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
    target.timeCountTv = Utils.findRequiredViewAsType(source, R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    target.seatTv = Utils.findRequiredViewAsType(source, R.id.seat_tv, "field 'seatTv'", TextView.class);
    target.seatLayout = Utils.findRequiredViewAsType(source, R.id.seat_layout, "field 'seatLayout'", LinearLayout.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'deviceTv'", TextView.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", LinearLayout.class);
    target.memoTv = Utils.findRequiredViewAsType(source, R.id.memo_tv, "field 'memoTv'", TextView.class);
    target.memoLayout = Utils.findRequiredViewAsType(source, R.id.memo_layout, "field 'memoLayout'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.managerLayout = Utils.findRequiredViewAsType(source, R.id.manager_layout, "field 'managerLayout'", RelativeLayout.class);
    target.sendMeetTv = Utils.findRequiredViewAsType(source, R.id.send_meet_tv, "field 'sendMeetTv'", CustomizedButton.class);
    target.cancelOrderTv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv, "field 'cancelOrderTv'", CustomizedButton.class);
    target.bodyScrollView = Utils.findRequiredViewAsType(source, R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
    target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
  }

  @Override
  public void unbind() {
    RoomOrderDetailActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later unbind call fail
    // fast.
    this.target = null;

    // After this the activity no longer holds its views, so any code that touches these fields
    // after unbind sees null.
    target.peopleTv = null;
    target.dateView = null;
    target.reasonTv = null;
    target.suspendIcon = null;
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.usedTv = null;
    target.headLineView = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.weekdayTv = null;
    target.timePeriodTv = null;
    target.timeCountTv = null;
    target.locationTv = null;
    target.locationLayout = null;
    target.seatTv = null;
    target.seatLayout = null;
    target.deviceTv = null;
    target.deviceLayout = null;
    target.memoTv = null;
    target.memoLayout = null;
    target.statusTv = null;
    target.managerLayout = null;
    target.sendMeetTv = null;
    target.cancelOrderTv = null;
    target.bodyScrollView = null;
    target.disabledView = null;
  }
}
