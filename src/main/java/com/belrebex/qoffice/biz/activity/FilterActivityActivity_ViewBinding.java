/*
 * Binds the filter screen's recycler view and its reset and confirm buttons into the target's
 * fields. Clicks on those buttons and on the back view go to the target's onViewClicked through
 * debouncing listeners. The three clicked views are kept here so unbind can detach their
 * listeners, and unbind clears fields and listeners and throws if called again.
 */
package com.belrebex.qoffice.biz.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class FilterActivityActivity_ViewBinding implements Unbinder {
  private FilterActivityActivity target;

  /**
   * Kept so unbind can remove the listeners; backView has no matching field on the target, so this
   * is its only reference here.
   */
  private View resetView;
  private View confirmView;
  private View backView;

  public FilterActivityActivity_ViewBinding(FilterActivityActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_filter_reset, "field 'cbFilterReset' and method 'onViewClicked'");
    target.cbFilterReset = Utils.castView(view, R.id.cb_filter_reset, "field 'cbFilterReset'", CustomizedButton.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_filter_confirm, "field 'cbFilterConfirm' and method 'onViewClicked'");
    target.cbFilterConfirm = Utils.castView(view, R.id.cb_filter_confirm, "field 'cbFilterConfirm'", CustomizedButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for its click, so no field is set and the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivityActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFilter = null;
    target.cbFilterReset = null;
    target.cbFilterConfirm = null;

    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
