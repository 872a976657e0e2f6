/*
 * Binds the row holder of TrailMyCountActivity's ListAdapter: the constructor finds the required
 * time and distance text views in the row and assigns them to the holder, and unbind sets them
 * back to null.
 */
package com.belrebex.qoffice.biz.trail.presenter.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TrailMyCountActivity$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrailMyCountActivity.ListAdapter.ViewHolder target;

  public TrailMyCountActivity$ListAdapter$ViewHolder_ViewBinding(
      TrailMyCountActivity.ListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    TrailMyCountActivity.ListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvDistance = null;
  }
}
