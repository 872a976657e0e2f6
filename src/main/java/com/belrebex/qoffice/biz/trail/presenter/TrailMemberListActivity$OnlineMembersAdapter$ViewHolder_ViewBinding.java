/*
 * Binds the views of one online-member row to the holder's fields and releases them again. The
 * constructor looks up each id in the inflated row and stores it on the holder, and unbind clears
 * those fields and can run only once per binding object.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class TrailMemberListActivity$OnlineMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrailMemberListActivity.OnlineMembersAdapter.ViewHolder target;

  public TrailMemberListActivity$OnlineMembersAdapter$ViewHolder_ViewBinding(TrailMemberListActivity.OnlineMembersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
  }

  @Override
  public void unbind() {
    TrailMemberListActivity.OnlineMembersAdapter.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAivHeader = null;
    target.mTvName = null;
    target.mTvDept = null;
    target.mTvTime = null;
    target.mRlRoot = null;
  }
}
