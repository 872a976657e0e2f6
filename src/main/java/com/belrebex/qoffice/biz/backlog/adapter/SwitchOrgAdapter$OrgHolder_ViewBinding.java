/*
 * Looks up the four view fields of a SwitchOrgAdapter row holder by id when constructed, and
 * clears them on unbind, throwing if unbind runs twice.
 */
package com.belrebex.qoffice.biz.backlog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SwitchOrgAdapter$OrgHolder_ViewBinding implements Unbinder {
  private SwitchOrgAdapter.OrgHolder target;

  public SwitchOrgAdapter$OrgHolder_ViewBinding(SwitchOrgAdapter.OrgHolder target, View source) {
    this.target = target;

    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", FontIcon.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // The root is looked up without a type check, matching the holder's plain View field.
    target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
  }

  @Override
  public void unbind() {
    // Taking target into a local before clearing it marks the binding as spent.
    SwitchOrgAdapter.OrgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectIv = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mRlRoot = null;
  }
}
