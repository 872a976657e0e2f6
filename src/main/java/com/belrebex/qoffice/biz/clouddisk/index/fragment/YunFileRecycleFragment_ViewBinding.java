/*
 * Binds YunFileRecycleFragment's annotated fields to views found in the given root and routes
 * clear-all clicks to onClickView through a debouncing listener. unbind nulls those fields and
 * detaches the listener, and a second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class YunFileRecycleFragment_ViewBinding implements Unbinder {
  private YunFileRecycleFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewClearAll;

  public YunFileRecycleFragment_ViewBinding(final YunFileRecycleFragment target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    target.dscTitle = Utils.findRequiredViewAsType(source, R.id.tv_dsc_title, "field 'dscTitle'", TextView.class);
    // One lookup serves both the clearAll field and the click handler; castView then checks that
    // the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_clear_all_file, "field 'clearAll' and method 'onClickView'");
    target.clearAll = Utils.castView(view, R.id.tv_clear_all_file, "field 'clearAll'", TextView.class);
    viewClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YunFileRecycleFragment target = this.target;
    // target is set to null below, so this check rejects any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.dscTitle = null;
    target.clearAll = null;
    target.rvList = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    viewClearAll.setOnClickListener(null);
    viewClearAll = null;
  }
}
