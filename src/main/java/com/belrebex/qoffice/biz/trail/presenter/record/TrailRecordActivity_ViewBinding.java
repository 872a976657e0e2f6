/*
 * Binds TrailRecordActivity: it finds rv_record for mRecyclerView and wires the right_tv view to
 * call toCount through a debouncing click listener, keeping that view so unbind can detach the
 * listener.
 */
package com.belrebex.qoffice.biz.trail.presenter.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TrailRecordActivity_ViewBinding implements Unbinder {
  private TrailRecordActivity target;

  private View viewRightTv;

  public TrailRecordActivity_ViewBinding(final TrailRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'toCount'");
    viewRightTv = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does not start the
    // statistics screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toCount();
      }
    });
  }

  @Override
  public void unbind() {
    TrailRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops its reference to target, which is why the view was stored.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
  }
}
