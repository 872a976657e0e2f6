/*
 * Connects an OrderStartedViewHolder to its row: the constructor fills the holder's title,
 * subtitle and time TextViews from the source view, and unbind clears them so the holder stops
 * keeping the row's views.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.businesscall.R;

public class OrderListAdapter$OrderStartedViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderStartedViewHolder target;

  public OrderListAdapter$OrderStartedViewHolder_ViewBinding(
      OrderListAdapter.OrderStartedViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field cleared before the views are nulled, so any
    // later unbind call fails at the check below.
    OrderListAdapter.OrderStartedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
    target.timeTv = null;
  }
}
