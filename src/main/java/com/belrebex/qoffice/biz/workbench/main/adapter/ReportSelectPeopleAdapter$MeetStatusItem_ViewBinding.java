/*
 * Connects a MeetStatusItem's avatar, name and two action TextViews to views found by id in its
 * row, so bind can fill them. unbind later sets all four fields and the holder reference to null.
 * Each lookup needs the id to be present with the expected type, and unbind works only once.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class ReportSelectPeopleAdapter$MeetStatusItem_ViewBinding implements Unbinder {
  private ReportSelectPeopleAdapter.MeetStatusItem target;

  public ReportSelectPeopleAdapter$MeetStatusItem_ViewBinding(
      ReportSelectPeopleAdapter.MeetStatusItem target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAbsent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tvAbsent'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportSelectPeopleAdapter.MeetStatusItem target = this.target;
    // A null target means unbind already ran, so the call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvAbsent = null;
    target.tvLeave = null;
  }
}
