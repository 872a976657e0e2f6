/*
 * Wires the card holder's six views from its item layout. Each required id is looked up in the
 * source view and cast to the field's type, so a layout missing any of them fails at construction
 * rather than on first use. unbind nulls every field and drops the target.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.sdcy.R;

public class NormalToolsHolder_ViewBinding implements Unbinder {
  private NormalToolsHolder target;

  public NormalToolsHolder_ViewBinding(NormalToolsHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'mLlExpand'", LinearLayout.class);
    target.mFiExpand = Utils.findRequiredViewAsType(source, R.id.fi_expand, "field 'mFiExpand'", FontIcon.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mTvMask = Utils.findRequiredViewAsType(source, R.id.tiv_mask, "field 'mTvMask'", TipsView.class);
  }

  @Override
  public void unbind() {
    NormalToolsHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
    target.mLlExpand = null;
    target.mFiExpand = null;
    target.mTvExpand = null;
    target.mTvMask = null;
  }
}
