/*
 * Wires a ContentViewHolder's three view fields to views found by id inside the given source view,
 * and can later cut those links through unbind. The constructor runs once per holder, and unbind
 * may run only once.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class RemindListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private RemindListAdapter.ContentViewHolder target;

  public RemindListAdapter$ContentViewHolder_ViewBinding(RemindListAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    RemindListAdapter.ContentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must not release twice.
    // Target is cleared before the fields, so a repeat call is always caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.dataLayout = null;
    target.mDivider = null;
  }
}
