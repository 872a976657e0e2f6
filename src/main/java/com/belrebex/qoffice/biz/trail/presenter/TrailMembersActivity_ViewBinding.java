/*
 * Connects the map screen's fields to its layout and wires the header's click to goOnlineList. The
 * constructor looks up each id and throws if one is missing or of another type. unbind clears
 * every field, detaches the header's click listener and throws if called a second time.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class TrailMembersActivity_ViewBinding implements Unbinder {
  private TrailMembersActivity target;

  /**
   * Kept so that unbind can remove the click listener the constructor sets on the header.
   */
  private View rlHeaderView;

  public TrailMembersActivity_ViewBinding(final TrailMembersActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'mTvOnlineCount'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    // One lookup serves both the mRlHeader field and the click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'mRlHeader' and method 'goOnlineList'");
    target.mRlHeader = Utils.castView(view, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap opens the list
    // once. goOnlineList still opens it only when onlineMembers is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goOnlineList(clicked);
      }
    });
    target.mRlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'mRlUser'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrailMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mAivHeader = null;
    target.mTvName = null;
    target.mTvDept = null;
    target.mTvTime = null;
    target.mTvOnlineCount = null;
    target.mFiArrow = null;
    target.mRlHeader = null;
    target.mRlUser = null;

    // Removing the listener stops a later tap from calling goOnlineList on a screen whose fields
    // are now null.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
