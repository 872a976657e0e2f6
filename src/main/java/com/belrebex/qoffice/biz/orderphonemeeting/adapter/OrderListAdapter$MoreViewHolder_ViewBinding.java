/*
 * Connects a MoreViewHolder to its inflated row: the constructor finds the required TextView in
 * the row and stores it in the holder's moreTv field, and unbind drops that reference again.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.businesscall.R;

public class OrderListAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.MoreViewHolder target;

  public OrderListAdapter$MoreViewHolder_ViewBinding(OrderListAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.MoreViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTv = null;
  }
}
