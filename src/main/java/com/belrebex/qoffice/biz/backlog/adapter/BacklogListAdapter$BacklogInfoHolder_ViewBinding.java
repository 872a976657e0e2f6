/*
 * Fills each view field of a BacklogListAdapter row holder from the row's layout when it is
 * constructed, and clears those fields again on unbind.
 */
package com.belrebex.qoffice.biz.backlog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class BacklogListAdapter$BacklogInfoHolder_ViewBinding implements Unbinder {
  private BacklogListAdapter.BacklogInfoHolder target;

  /**
   * Each lookup searches source for the id and throws if the view is absent or is not of the given
   * class. The quoted field name only feeds that error message.
   */
  public BacklogListAdapter$BacklogInfoHolder_ViewBinding(
      BacklogListAdapter.BacklogInfoHolder target, View source) {
    this.target = target;

    target.mSdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'mSdvIcon'", SimpleDraweeView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mLlContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mLlContentContainer'", LinearLayout.class);
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'mBtnPositive'", TextView.class);
    target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'mBtnNegative'", TextView.class);
    target.mRlBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_btn_container, "field 'mRlBtnContainer'", LinearLayout.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method still clear the holder's
    // views, while a second unbind call throws instead of silently doing nothing.
    BacklogListAdapter.BacklogInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mSdvIcon = null;
    target.mTvSubTitle = null;
    target.mLlContentContainer = null;
    target.mBtnPositive = null;
    target.mBtnNegative = null;
    target.mRlBtnContainer = null;
    target.mTvOrgName = null;
    target.mLlRoot = null;
  }
}
