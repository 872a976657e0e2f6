package com.belrebex.qoffice.biz.orderphonemeeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;

public class OrderPhoneDetailActivity_ViewBinding implements Unbinder {
  private OrderPhoneDetailActivity target;

  private View moreFiView;

  private View backView;

  public OrderPhoneDetailActivity_ViewBinding(final OrderPhoneDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_fi, "field 'moreFi' and method 'onClick'");
    target.moreFi = Utils.castView(view, R.id.more_fi, "field 'moreFi'", FontIcon.class);
    moreFiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.memberStatueTv = Utils.findRequiredViewAsType(source, R.id.member_statue_tv, "field 'memberStatueTv'", TextView.class);
    target.memberArrowIv = Utils.findRequiredViewAsType(source, R.id.member_arrow_iv, "field 'memberArrowIv'", FontIcon.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", RelativeLayout.class);
    target.readedStatusLayout = Utils.findRequiredViewAsType(source, R.id.readed_status_layout, "field 'readedStatusLayout'", MemberStatusLayout.class);
    target.refuseStatusLayout = Utils.findRequiredViewAsType(source, R.id.refuse_status_layout, "field 'refuseStatusLayout'", MemberStatusLayout.class);
    target.unreadStatusLayout = Utils.findRequiredViewAsType(source, R.id.unread_status_layout, "field 'unreadStatusLayout'", MemberStatusLayout.class);
    target.receiveStatusLayout = Utils.findRequiredViewAsType(source, R.id.receive_status_layout, "field 'receiveStatusLayout'", MemberStatusLayout.class);
    target.notReceiveStatusLayout = Utils.findRequiredViewAsType(source, R.id.not_receive_status_layout, "field 'notReceiveStatusLayout'", MemberStatusLayout.class);
    target.bodyScrollView = Utils.findRequiredViewAsType(source, R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
    target.refuseFi = Utils.findRequiredViewAsType(source, R.id.refuse_fi, "field 'refuseFi'", FontIcon.class);
    target.refuseTv = Utils.findRequiredViewAsType(source, R.id.refuse_tv, "field 'refuseTv'", TextView.class);
    target.refuseLayout = Utils.findRequiredViewAsType(source, R.id.refuse_layout, "field 'refuseLayout'", LinearLayout.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.subjectTv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.orderRemindTv = Utils.findRequiredViewAsType(source, R.id.order_remind_tv, "field 'orderRemindTv'", TextView.class);
    target.orderRemindLayout = Utils.findRequiredViewAsType(source, R.id.order_remind_layout, "field 'orderRemindLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPhoneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.moreFi = null;
    target.memberStatueTv = null;
    target.memberArrowIv = null;
    target.memberLayout = null;
    target.readedStatusLayout = null;
    target.refuseStatusLayout = null;
    target.unreadStatusLayout = null;
    target.receiveStatusLayout = null;
    target.notReceiveStatusLayout = null;
    target.bodyScrollView = null;
    target.refuseFi = null;
    target.refuseTv = null;
    target.refuseLayout = null;
    target.avatarView = null;
    target.nameTv = null;
    target.subjectTv = null;
    target.orderTimeTv = null;
    target.statusIv = null;
    target.orderRemindTv = null;
    target.orderRemindLayout = null;

    moreFiView.setOnClickListener(null);
    moreFiView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
