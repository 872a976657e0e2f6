/*
 * Connects the sort screen's list view and its complete button to the activity, routing button
 * clicks to complete(), and undoes both on unbind.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class WorkCoverSortActivity_ViewBinding implements Unbinder {
  private WorkCoverSortActivity target;

  private View completeView;

  public WorkCoverSortActivity_ViewBinding(final WorkCoverSortActivity target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'complete'");
    completeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not call complete() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.complete(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkCoverSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;

    // Detaching the listener stops a late click from calling into an unbound activity.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
