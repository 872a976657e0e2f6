/*
 * Finds the description text, the approval text and the root layout of an ApproveHolder by id and
 * assigns them to its fields. unbind nulls those fields. A missing or wrongly typed view makes the
 * lookup throw.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ApproveHolder_ViewBinding implements Unbinder {
  private ApproveHolder target;

  public ApproveHolder_ViewBinding(ApproveHolder target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'mTvApproval'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApproveHolder target = this.target;
    // The target reference is dropped on the first unbind, so calling unbind again throws rather
    // than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mTvApproval = null;
    target.mLlRoot = null;
  }
}
