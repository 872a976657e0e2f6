/*
 * Assigns a list row holder's avatar, name and distance fields from its item view and clears them
 * again on unbind.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class TrailReceivedCountActivity$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrailReceivedCountActivity.ListAdapter.ViewHolder target;

  public TrailReceivedCountActivity$ListAdapter$ViewHolder_ViewBinding(
      TrailReceivedCountActivity.ListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row layout or its view has a
    // different type, so item layouts must contain all three ids.
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    TrailReceivedCountActivity.ListAdapter.ViewHolder target = this.target;
    // target is set to null after the first call, so a second unbind throws. Each binding can be
    // undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAivHeader = null;
    target.mTvName = null;
    target.mTvDistance = null;
  }
}
