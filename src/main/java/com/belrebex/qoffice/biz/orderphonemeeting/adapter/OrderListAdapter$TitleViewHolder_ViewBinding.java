/*
 * Connects a TitleViewHolder to its row by storing the required title TextView in the holder's
 * titleTv field, and releases it again in unbind.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.businesscall.R;

public class OrderListAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.TitleViewHolder target;

  public OrderListAdapter$TitleViewHolder_ViewBinding(OrderListAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.TitleViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
