/*
 * Finds a chart row's title, ReportChart and RelativeLayout container by id and assigns them to
 * the holder. unbind nulls those fields and the holder reference, and it throws if it is called
 * again.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.reportform.widget.ReportChart;
import com.belrebex.sdcy.R;

public class ReportDetailAdapter$DetailHolder_ViewBinding implements Unbinder {
  private ReportDetailAdapter.DetailHolder target;

  public ReportDetailAdapter$DetailHolder_ViewBinding(ReportDetailAdapter.DetailHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcChart = Utils.findRequiredViewAsType(source, R.id.rc_chart, "field 'mRcChart'", ReportChart.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportDetailAdapter.DetailHolder target = this.target;
    // target is nulled after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcChart = null;
    target.mRlContainer = null;
  }
}
