/*
 * Connects an OrderPhoneMemberAdapter AddViewHolder to its row: the constructor requires a
 * FontIcon for the option icon and a TextView for the name and stores them in the holder, and
 * unbind nulls both fields.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class OrderPhoneMemberAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private OrderPhoneMemberAdapter.AddViewHolder target;

  public OrderPhoneMemberAdapter$AddViewHolder_ViewBinding(
      OrderPhoneMemberAdapter.AddViewHolder target, View source) {
    this.target = target;

    // This lookup throws if the view with that id is missing or is not a FontIcon.
    target.optionFi = Utils.findRequiredViewAsType(source, R.id.option_fi, "field 'optionFi'", FontIcon.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPhoneMemberAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionFi = null;
    target.nameTv = null;
  }
}
