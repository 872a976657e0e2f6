/*
 * Binds seeHistoryLayout of TravelListAdapter.HeaderSeeHistoryViewHolder to the see_history_layout
 * LinearLayout and nulls it on unbind. The holder attaches its click listener to this field right
 * after binding, so a missing or mistyped view fails while the holder is created. unbind may be
 * called only once.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TravelListAdapter$HeaderSeeHistoryViewHolder_ViewBinding implements Unbinder {
  private TravelListAdapter.HeaderSeeHistoryViewHolder target;

  public TravelListAdapter$HeaderSeeHistoryViewHolder_ViewBinding(
      TravelListAdapter.HeaderSeeHistoryViewHolder target, View source) {
    this.target = target;

    target.seeHistoryLayout = Utils.findRequiredViewAsType(source, R.id.see_history_layout, "field 'seeHistoryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TravelListAdapter.HeaderSeeHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeHistoryLayout = null;
  }
}
