/*
 * Connects ApprovalFragment's @BindView fields to views in its inflated layout. The constructor
 * looks up each id in source and assigns the matching field, and unbind clears them all.
 * findRequiredViewAsType throws when a view is missing or of another type, so the layout must
 * contain all seven ids. unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class ApprovalFragment_ViewBinding implements Unbinder {
  private ApprovalFragment target;

  public ApprovalFragment_ViewBinding(ApprovalFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mFiSwitch = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.fi_arrow, "field 'mFiSwitch'", FontIcon.class);
    target.mLlSwitch = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.sev_empty, "field 'mEmptyView'", StandardEmptyView.class);
    target.topbar = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.topbar, "field 'topbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of clearing fields of an
    // already released fragment.
    this.target = null;

    target.mTitle = null;
    target.mTvCount = null;
    target.mFiSwitch = null;
    target.mLlSwitch = null;
    target.mRvList = null;
    target.mEmptyView = null;
    target.topbar = null;
  }
}
