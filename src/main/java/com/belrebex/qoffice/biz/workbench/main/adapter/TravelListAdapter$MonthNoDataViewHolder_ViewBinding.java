/*
 * Binds timeTv and contentTv of TravelListAdapter.MonthNoDataViewHolder to the time_tv and
 * content_tv TextViews and nulls both on unbind. Both must exist before the adapter calls the
 * holder's bind, which writes the month label and the fixed body text into them. A second unbind
 * throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TravelListAdapter$MonthNoDataViewHolder_ViewBinding implements Unbinder {
  private TravelListAdapter.MonthNoDataViewHolder target;

  public TravelListAdapter$MonthNoDataViewHolder_ViewBinding(
      TravelListAdapter.MonthNoDataViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelListAdapter.MonthNoDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.contentTv = null;
  }
}
