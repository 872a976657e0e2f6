/*
 * Binds YunUpDateListActivity's back button, cancel text, refresh layout, list and empty view from
 * a given root view, and routes clicks on the cancel text to onViewClicked. unbind clears those
 * fields and the click listener and may run only once.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class YunUpDateListActivity_ViewBinding implements Unbinder {
  private YunUpDateListActivity target;

  /**
   * Kept so unbind can still reach the cancel view to detach its listener after the activity's
   * field has been nulled.
   */
  private View tvCancelView;

  public YunUpDateListActivity_ViewBinding(final YunUpDateListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    View view;
    // The description names both the field and the click method, so an error for a missing
    // tv_cancel mentions each of them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
  }

  @Override
  public void unbind() {
    YunUpDateListActivity target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvCancel = null;
    target.swipeRefreshLayout = null;
    target.rvList = null;
    target.emptyView = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
