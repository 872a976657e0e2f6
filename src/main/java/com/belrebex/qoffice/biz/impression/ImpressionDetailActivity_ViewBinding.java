/*
 * Finds the RecyclerView recycle_view and the SwipeRefreshLayout refresh_layout inside the source
 * view and stores them in ImpressionDetailActivity's fields. Both lookups are required and must
 * match the expected types. unbind nulls both fields and drops the target.
 */
package com.belrebex.qoffice.biz.impression;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ImpressionDetailActivity_ViewBinding implements Unbinder {
  private ImpressionDetailActivity target;

  public ImpressionDetailActivity_ViewBinding(ImpressionDetailActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ImpressionDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
