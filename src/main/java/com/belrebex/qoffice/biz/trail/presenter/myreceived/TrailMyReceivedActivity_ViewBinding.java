/*
 * Binds TrailMyReceivedActivity's views and clicks. The constructor fills the recycler, month text
 * and next-month icon fields. It wires debounced clicks: both month buttons call selectMonth with
 * the clicked view, which switches on its id, and right_tv calls goCount with the view used to
 * anchor the menu. The clicked views are kept so unbind can clear their listeners and null the
 * fields. Unbind works once only.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class TrailMyReceivedActivity_ViewBinding implements Unbinder {
  private TrailMyReceivedActivity target;

  private View viewNextMonth;

  private View viewPreMonth;

  private View viewGoCount;

  public TrailMyReceivedActivity_ViewBinding(final TrailMyReceivedActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, so layout
    // mistakes surface at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtMonthDes = Utils.findRequiredViewAsType(source, R.id.txt_month_des, "field 'mTxtMonthDes'", TextView.class);
    // The next-month view is looked up once and then cast, because it is both the mFiNextMonth
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_next_month, "field 'mFiNextMonth' and method 'selectMonth'");
    target.mFiNextMonth = Utils.castView(view, R.id.btn_next_month, "field 'mFiNextMonth'", FontIcon.class);
    viewNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because selectMonth chooses the month direction from
        // its id.
        target.selectMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'goCount'");
    viewGoCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre_month, "method 'selectMonth'");
    viewPreMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonth(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrailMyReceivedActivity target = this.target;
    // The second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTxtMonthDes = null;
    target.mFiNextMonth = null;

    // Clearing listeners stops a detached view from calling back into the activity after unbind.
    viewNextMonth.setOnClickListener(null);
    viewNextMonth = null;
    viewGoCount.setOnClickListener(null);
    viewGoCount = null;
    viewPreMonth.setOnClickListener(null);
    viewPreMonth = null;
  }
}
