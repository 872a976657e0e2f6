/*
 * Connects an OrderNotStartViewHolder to its inflated row by finding five required views in the
 * source view and storing them in the holder's fields; unbind undoes this by nulling those fields.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.businesscall.R;

public class OrderListAdapter$OrderNotStartViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderNotStartViewHolder target;

  public OrderListAdapter$OrderNotStartViewHolder_ViewBinding(
      OrderListAdapter.OrderNotStartViewHolder target, View source) {
    this.target = target;

    // duringPhoneView is fetched as a plain View and the others as TextView; a lookup that finds
    // no view, or one of another type, throws rather than leaving the field null.
    target.duringPhoneView = Utils.findRequiredView(source, R.id.during_phone_view, "field 'duringPhoneView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.enterPhoneTv = Utils.findRequiredViewAsType(source, R.id.enter_phone_tv, "field 'enterPhoneTv'", TextView.class);
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.left_time_tv, "field 'leftTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.OrderNotStartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duringPhoneView = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.enterPhoneTv = null;
    target.leftTimeTv = null;
  }
}
