/*
 * Binds the detail screen's views to the activity's fields, looking each one up by resource id in
 * the source view and casting it to the field's type. Six of the views are clickable, and each
 * gets a debouncing listener that forwards to the activity's single onClick method. Those six
 * views are also kept in fields of this object so that unbind can detach their listeners later.
 * The constructor must run once before unbind, and unbind may run only once: it nulls the target's
 * fields and listeners and then refuses a second call.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;

public class TeamRemindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null and uses that to detect a repeated
   * unbind.
   */
  private TeamRemindDetailActivity target;

  /**
   * backView, moreView, memberStatusView, sourceView, unreadStatusView and fromView hold the six
   * views with click listeners. The target's own fields are nulled first in unbind, so these
   * references are what let unbind still reach the views and clear their listeners.
   */
  private View backView;

  private View moreView;

  private View memberStatusView;

  private View sourceView;

  private View unreadStatusView;

  private View fromView;

  /**
   * Binding happens entirely in the constructor. Any missing id or wrongly typed view throws here,
   * so the layout must contain every id listed below.
   */
  public TeamRemindDetailActivity_ViewBinding(final TeamRemindDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain Views first so that the same reference can be cast for
    // the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // one. All six listeners pass the clicked View to target.onClick, which has to tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title id comes from the butterknife library's R class, not from the app's R like the
    // other ids.
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_fi, "field 'moreFi' and method 'onClick'");
    target.moreFi = Utils.castView(view, R.id.more_fi, "field 'moreFi'", FontIcon.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordProgressView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
    target.futurePublishFi = Utils.findRequiredViewAsType(source, R.id.future_publish_fi, "field 'futurePublishFi'", FontIcon.class);
    target.publishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'publishTimeTv'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.remindTimeLayout = Utils.findRequiredView(source, R.id.remind_time_layout, "field 'remindTimeLayout'");
    target.remindTimeTv = Utils.findRequiredViewAsType(source, R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    target.memberStatueTv = Utils.findRequiredViewAsType(source, R.id.member_statue_tv, "field 'memberStatueTv'", TextView.class);
    // Bound and made clickable in the same way as the back and more buttons.
    view = Utils.findRequiredView(source, R.id.member_status_layout, "field 'memberStatusLayout' and method 'onClick'");
    target.memberStatusLayout = Utils.castView(view, R.id.member_status_layout, "field 'memberStatusLayout'", RelativeLayout.class);
    memberStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bodyScrollView = Utils.findRequiredViewAsType(source, R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
    target.sourceFi = Utils.findRequiredViewAsType(source, R.id.source_fi, "field 'sourceFi'", FontIcon.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.source_layout, "field 'sourceLayout' and method 'onClick'");
    target.sourceLayout = Utils.castView(view, R.id.source_layout, "field 'sourceLayout'", RelativeLayout.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgRemindFi = Utils.findRequiredViewAsType(source, R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.mailFi = Utils.findRequiredViewAsType(source, R.id.mail_fi, "field 'mailFi'", FontIcon.class);
    target.mailTv = Utils.findRequiredViewAsType(source, R.id.mail_tv, "field 'mailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unread_status_layout, "field 'unreadStatusLayout' and method 'onClick'");
    // Cast to the project's MemberStatusLayout type, so the layout must declare that class for
    // this id.
    target.unreadStatusLayout = Utils.castView(view, R.id.unread_status_layout, "field 'unreadStatusLayout'", MemberStatusLayout.class);
    unreadStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgPhoneLayout = Utils.findRequiredViewAsType(source, R.id.msg_phone_layout, "field 'msgPhoneLayout'", LinearLayout.class);
    target.phoneRemindFi = Utils.findRequiredViewAsType(source, R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
    target.phoneRemindTv = Utils.findRequiredViewAsType(source, R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mail_layout, "field 'mailLayout'", LinearLayout.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.memberArrowIv = Utils.findRequiredViewAsType(source, R.id.member_arrow_iv, "field 'memberArrowIv'", FontIcon.class);
    target.hostAvatarView = Utils.findRequiredViewAsType(source, R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
    target.fromIconView = Utils.findRequiredViewAsType(source, R.id.from_icon_view, "field 'fromIconView'", SimpleDraweeView.class);
    target.fromTitleTv = Utils.findRequiredViewAsType(source, R.id.from_title_tv, "field 'fromTitleTv'", TextView.class);
    target.fromContentTv = Utils.findRequiredViewAsType(source, R.id.from_content_tv, "field 'fromContentTv'", TextView.class);
    // Last clickable view; it is stored in fromView for unbind.
    view = Utils.findRequiredView(source, R.id.from_layout, "field 'fromLayout' and method 'onClick'");
    target.fromLayout = Utils.castView(view, R.id.from_layout, "field 'fromLayout'", RelativeLayout.class);
    fromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentAttachLayout = Utils.findRequiredViewAsType(source, R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
    // Last binding; after this every field the activity reads has been set.
    target.attachLayout = Utils.findRequiredViewAsType(source, R.id.attach_layout, "field 'attachLayout'", CommonItemView.class);
  }

  @Override
  public void unbind() {
    TeamRemindDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object is marked unbound even if a later step
    // throws.
    this.target = null;

    // Every field set in the constructor is reset to null here, so the activity must not use them
    // after unbinding.
    target.backFi = null;
    target.titleTv = null;
    target.moreFi = null;
    target.recordView = null;
    target.contentTv = null;
    target.ownerNameTv = null;
    target.futurePublishFi = null;
    target.publishTimeTv = null;
    target.remindTimeLayout = null;
    target.remindTimeTv = null;
    target.memberStatueTv = null;
    target.memberStatusLayout = null;
    target.bodyScrollView = null;
    target.sourceFi = null;
    target.sourceTv = null;
    target.sourceLayout = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.mailFi = null;
    target.mailTv = null;
    target.unreadStatusLayout = null;
    target.msgPhoneLayout = null;
    target.phoneRemindFi = null;
    target.phoneRemindTv = null;
    target.mailLayout = null;
    target.statusIv = null;
    target.memberArrowIv = null;
    target.hostAvatarView = null;
    target.fromIconView = null;
    target.fromTitleTv = null;
    target.fromContentTv = null;
    target.fromLayout = null;
    target.contentAttachLayout = null;
    target.attachLayout = null;

    // Listeners are removed through the stored views because the target's fields no longer point
    // to them. Each stored view is then dropped as well.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    memberStatusView.setOnClickListener(null);
    memberStatusView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
    unreadStatusView.setOnClickListener(null);
    unreadStatusView = null;
    fromView.setOnClickListener(null);
    fromView = null;
  }
}
