/*
 * Binds YunFileHomeFragment's empty view and RecyclerView from an inflated layout and nulls them
 * on unbind. Both ids are required, so a layout lacking either fails at bind time. A second unbind
 * throws because the target reference is cleared the first time.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class YunFileHomeFragment_ViewBinding implements Unbinder {
  private YunFileHomeFragment target;

  public YunFileHomeFragment_ViewBinding(YunFileHomeFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YunFileHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvList = null;
  }
}
