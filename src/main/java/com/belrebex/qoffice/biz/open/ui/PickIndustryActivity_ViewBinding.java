/*
 * Binding for PickIndustryActivity. It finds the RecyclerView for the activity's field and routes
 * clicks on the back view to onBack. unbind() clears the field and the click listener, and a
 * second call throws because target is already null.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PickIndustryActivity_ViewBinding implements Unbinder {
  private PickIndustryActivity target;

  private View backView;

  public PickIndustryActivity_ViewBinding(final PickIndustryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
