/*
 * Wires VisitorDetailActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in the given source view and assigns the result to the matching
 * field on target. ButterKnife's Utils.findRequiredViewAsType and findRequiredView fail with the
 * quoted field name when a view is missing or has the wrong type, so a missing id fails at bind
 * time rather than later. unbind drops the target and nulls every bound field so the views can be
 * released.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class VisitorDetailActivity_ViewBinding implements Unbinder {
  private VisitorDetailActivity target;

  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.peopleLayout = Utils.findRequiredViewAsType(source, R.id.people_layout, "field 'peopleLayout'", LinearLayout.class);
    target.followPeopleLayout = Utils.findRequiredViewAsType(source, R.id.follow_people_layout, "field 'followPeopleLayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.receptionPeopleTv = Utils.findRequiredViewAsType(source, R.id.reception_people_tv, "field 'receptionPeopleTv'", TextView.class);
    target.notifyPeopleTv = Utils.findRequiredViewAsType(source, R.id.notify_people_tv, "field 'notifyPeopleTv'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    // notifyLayout is declared as a plain View, so no type cast or check is needed.
    target.notifyLayout = Utils.findRequiredView(source, R.id.notify_layout, "field 'notifyLayout'");
    target.mSdvHeader = Utils.findRequiredViewAsType(source, R.id.sdv_header, "field 'mSdvHeader'", SimpleDraweeView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    target.mLlVisitorPic = Utils.findRequiredViewAsType(source, R.id.ll_visitor_pic, "field 'mLlVisitorPic'", LinearLayout.class);
    target.mFiDefaultHeader = Utils.findRequiredViewAsType(source, R.id.fi_default_header, "field 'mFiDefaultHeader'", FontIcon.class);
  }

  @Override
  public void unbind() {
    VisitorDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.statusTv = null;
    target.contentLayout = null;
    target.peopleLayout = null;
    target.followPeopleLayout = null;
    target.btnLayout = null;
    target.receptionPeopleTv = null;
    target.notifyPeopleTv = null;
    target.itemTitle = null;
    target.notifyLayout = null;
    target.mSdvHeader = null;
    target.mTvStatus = null;
    target.mFiArrow = null;
    target.mLlVisitorPic = null;
    target.mFiDefaultHeader = null;
  }
}
