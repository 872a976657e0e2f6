/*
 * Looks up the activity's export text, month label, list, empty view and next-month icon in the
 * content view and assigns them to its fields. Clicks on the export, next-month and previous-month
 * views are routed to selectMonth. The three clicked views are kept in fields so unbind can detach
 * their listeners. unbind nulls every field and can run only once.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class TrailReceivedCountActivity_ViewBinding implements Unbinder {
  private TrailReceivedCountActivity target;

  private View viewExport;

  private View viewNextMonth;

  private View viewPreMonth;

  public TrailReceivedCountActivity_ViewBinding(final TrailReceivedCountActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'mTvExport' and method 'selectMonth'");
    target.mTvExport = Utils.castView(view, R.id.tv_export, "field 'mTvExport'", TextView.class);
    viewExport = view;
    // The clicked view is passed on unchanged, so selectMonth can tell the three buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectMonth(clickedView);
      }
    });
    target.mTxtMonthDes = Utils.findRequiredViewAsType(source, R.id.txt_month_des, "field 'mTxtMonthDes'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", AutoLoadRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", StandardEmptyView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_month, "field 'mFiNextMonth' and method 'selectMonth'");
    target.mFiNextMonth = Utils.castView(view, R.id.btn_next_month, "field 'mFiNextMonth'", FontIcon.class);
    viewNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectMonth(clickedView);
      }
    });
    // The previous-month button has no field on the activity. It is looked up only to attach the
    // click handler and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pre_month, "method 'selectMonth'");
    viewPreMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectMonth(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TrailReceivedCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExport = null;
    target.mTxtMonthDes = null;
    target.mRvList = null;
    target.mEmptyView = null;
    target.mFiNextMonth = null;

    // Listeners are removed as well as fields cleared, since each listener calls back into target
    // through selectMonth.
    viewExport.setOnClickListener(null);
    viewExport = null;
    viewNextMonth.setOnClickListener(null);
    viewNextMonth = null;
    viewPreMonth.setOnClickListener(null);
    viewPreMonth = null;
  }
}
