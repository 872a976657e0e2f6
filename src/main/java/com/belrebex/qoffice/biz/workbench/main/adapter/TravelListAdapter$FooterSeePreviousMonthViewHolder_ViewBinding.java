/*
 * Binds the single previousMonthLayout field of TravelListAdapter.FooterSeePreviousMonthViewHolder
 * to the previous_month_layout view, which must exist as a LinearLayout, and clears it on unbind.
 * The holder's constructor needs this field set before it attaches its throttled click stream.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TravelListAdapter$FooterSeePreviousMonthViewHolder_ViewBinding implements Unbinder {
  private TravelListAdapter.FooterSeePreviousMonthViewHolder target;

  public TravelListAdapter$FooterSeePreviousMonthViewHolder_ViewBinding(
      TravelListAdapter.FooterSeePreviousMonthViewHolder target, View source) {
    this.target = target;

    target.previousMonthLayout = Utils.findRequiredViewAsType(source, R.id.previous_month_layout, "field 'previousMonthLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TravelListAdapter.FooterSeePreviousMonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousMonthLayout = null;
  }
}
