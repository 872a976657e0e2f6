// Generated code from Butter Knife. Do not modify!
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns each view of CalendarDetailActivity's layout to its field by id, and unbind clears those
 * fields again.
 */
public class CalendarDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is the activity while bound and null after unbind, which is how a second unbind is
   * detected.
   */
  private CalendarDetailActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set; before that the required lookups find nothing and throw.
   */
  @UiThread
  public CalendarDetailActivity_ViewBinding(CalendarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source or the view is not of the given
   * class; the quoted string names the field in that error.
   */
  @UiThread
  public CalendarDetailActivity_ViewBinding(CalendarDetailActivity target, View source) {
    this.target = target;

    // Lookups run in this order; a failure part way leaves the earlier fields assigned and the
    // later ones unset.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.moreFi = Utils.findRequiredViewAsType(source, R.id.more_fi, "field 'moreFi'", FontIcon.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.timePeriodTv = Utils.findRequiredViewAsType(source, R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
    target.timeCountTv = Utils.findRequiredViewAsType(source, R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // addressMapLayout and contentLine are bound as plain View, so any view class is accepted for
    // those ids.
    target.addressMapLayout = Utils.findRequiredView(source, R.id.address_map_layout, "field 'addressMapLayout'");
    // The map view is only assigned here; this binding calls none of its lifecycle methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mapTitleTv = Utils.findRequiredViewAsType(source, R.id.map_title_tv, "field 'mapTitleTv'", TextView.class);
    target.attachLayout = Utils.findRequiredViewAsType(source, R.id.attach_layout, "field 'attachLayout'", CommonItemView.class);
    target.contentLine = Utils.findRequiredView(source, R.id.content_line, "field 'contentLine'");
    target.contentAttachLayout = Utils.findRequiredViewAsType(source, R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
    // hostAvatarView needs an AvatarImageView; another ImageView under that id fails the type
    // check.
    target.hostAvatarView = Utils.findRequiredViewAsType(source, R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
    target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
    target.publishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'publishTimeTv'", TextView.class);
    target.remindTimeLayout = Utils.findRequiredViewAsType(source, R.id.remind_time_layout, "field 'remindTimeLayout'", LinearLayout.class);
    target.msgRemindFi = Utils.findRequiredViewAsType(source, R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.phoneRemindFi = Utils.findRequiredViewAsType(source, R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
    target.phoneRemindTv = Utils.findRequiredViewAsType(source, R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    target.msgPhoneLayout = Utils.findRequiredViewAsType(source, R.id.msg_phone_layout, "field 'msgPhoneLayout'", LinearLayout.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", CommonItemView.class);
    // remarkEt must be a SmileEditText, the one editable field bound here.
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", SmileEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above also stops a repeated call.
    this.target = null;

    // Setting every field to null drops the activity's references to the views; reading any of
    // them after unbind gives null.
    target.backFi = null;
    target.titleTv = null;
    target.moreFi = null;
    target.scrollView = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.weekdayTv = null;
    target.statusIv = null;
    target.timePeriodTv = null;
    target.timeCountTv = null;
    target.contentTv = null;
    target.descTv = null;
    target.addressTv = null;
    target.addressMapLayout = null;
    target.mapView = null;
    target.mapTitleTv = null;
    target.attachLayout = null;
    target.contentLine = null;
    target.contentAttachLayout = null;
    target.hostAvatarView = null;
    target.ownerNameTv = null;
    target.publishTimeTv = null;
    target.remindTimeLayout = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.phoneRemindFi = null;
    target.phoneRemindTv = null;
    target.msgPhoneLayout = null;
    target.memberLayout = null;
    target.remarkEt = null;
  }
}
