/*
 * Connects a TeamScheduleDetailActivity to its layout: the constructor looks up each view by id
 * under source, checks its type and stores it in the matching activity field, then wires the back
 * and more icons to back() and clickMore() through debounced click listeners. unbind reverses this
 * by nulling every field and removing both listeners, and it may run only once.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.sdcy.R;

public class TeamScheduleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private TeamScheduleDetailActivity target;

  /**
   * Kept only so unbind can remove the back click listener.
   */
  private View backView;

  /**
   * Kept only so unbind can remove the more click listener.
   */
  private View moreView;

  /**
   * source must contain every id below; a missing view or one of the wrong type makes the lookup
   * throw, and the quoted text names the field in that error message.
   */
  public TeamScheduleDetailActivity_ViewBinding(final TeamScheduleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'back'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that come too soon after an earlier one, so a double
    // tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The title id comes from butterknife's R class, not from the app's R class like the other
    // ids.
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Same pattern as the back icon: fetch, cast to FontIcon, remember for unbind, then attach
    // clickMore.
    view = Utils.findRequiredView(source, R.id.more_fi, "field 'moreFi' and method 'clickMore'");
    target.moreFi = Utils.castView(view, R.id.more_fi, "field 'moreFi'", FontIcon.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    // The remaining lookups bind fields only, with no click handling.
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timePeriodTv = Utils.findRequiredViewAsType(source, R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.timeCountTv = Utils.findRequiredViewAsType(source, R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.leaderMembersTv = Utils.findRequiredViewAsType(source, R.id.leader_members_tv, "field 'leaderMembersTv'", TextView.class);
    target.normalMembersTv = Utils.findRequiredViewAsType(source, R.id.normal_members_tv, "field 'normalMembersTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.alertTimeTv = Utils.findRequiredViewAsType(source, R.id.alert_time_tv, "field 'alertTimeTv'", TextView.class);
    target.alertTimeLayout = Utils.findRequiredViewAsType(source, R.id.alert_time_layout, "field 'alertTimeLayout'", LinearLayout.class);
    target.msgRemindFi = Utils.findRequiredViewAsType(source, R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.msgMailLayout = Utils.findRequiredViewAsType(source, R.id.msg_mail_layout, "field 'msgMailLayout'", LinearLayout.class);
    // The scroll view and the two grid views use the library's custom widget classes, so the
    // layout must declare those types at these ids.
    target.bodyScrollView = Utils.findRequiredViewAsType(source, R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
    target.leaderMembersLayout = Utils.findRequiredViewAsType(source, R.id.leader_members_layout, "field 'leaderMembersLayout'", LinearLayout.class);
    target.normalMembersLayout = Utils.findRequiredViewAsType(source, R.id.normal_members_layout, "field 'normalMembersLayout'", LinearLayout.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentLayout'", LinearLayout.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    target.ownerMembersTv = Utils.findRequiredViewAsType(source, R.id.owner_members_tv, "field 'ownerMembersTv'", TextView.class);
    target.ownerMembersLayout = Utils.findRequiredViewAsType(source, R.id.owner_members_layout, "field 'ownerMembersLayout'", LinearLayout.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    target.appRemindFi = Utils.findRequiredViewAsType(source, R.id.app_remind_fi, "field 'appRemindFi'", FontIcon.class);
    target.appRemindTv = Utils.findRequiredViewAsType(source, R.id.app_remind_tv, "field 'appRemindTv'", TextView.class);
    target.leaderMembersGridview = Utils.findRequiredViewAsType(source, R.id.leader_members_gridview, "field 'leaderMembersGridview'", NoScrollGridView.class);
    target.normalMembersGridview = Utils.findRequiredViewAsType(source, R.id.normal_members_gridview, "field 'normalMembersGridview'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    TeamScheduleDetailActivity target = this.target;
    // Checking before clearing makes a repeated unbind fail at once instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    // Nulling each field means the activity stops holding these views.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.moreFi = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.contentTv = null;
    target.timePeriodTv = null;
    target.weekdayTv = null;
    target.timeCountTv = null;
    target.locationTv = null;
    target.leaderMembersTv = null;
    target.normalMembersTv = null;
    target.departmentTv = null;
    target.alertTimeTv = null;
    target.alertTimeLayout = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.msgMailLayout = null;
    target.bodyScrollView = null;
    target.leaderMembersLayout = null;
    target.normalMembersLayout = null;
    target.departmentLayout = null;
    target.locationLayout = null;
    target.ownerMembersTv = null;
    target.ownerMembersLayout = null;
    target.remarkTv = null;
    target.remarkLayout = null;
    target.appRemindFi = null;
    target.appRemindTv = null;
    target.leaderMembersGridview = null;
    target.normalMembersGridview = null;

    // The listeners reach the activity through the captured target, so they are detached before
    // the stored views are dropped.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
