/*
 * Binds CollectionFragment's empty view and RecyclerView from an inflated layout and clears them
 * again on unbind; both ids are required, so a layout missing either fails at bind time.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvList = null;
  }
}
