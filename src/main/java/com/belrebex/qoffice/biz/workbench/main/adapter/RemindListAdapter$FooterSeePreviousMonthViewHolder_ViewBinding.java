/*
 * Looks up the previous-month layout by id inside source, casts it to LinearLayout and stores it
 * on the footer holder; unbind later drops that reference again.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class RemindListAdapter$FooterSeePreviousMonthViewHolder_ViewBinding implements Unbinder {
  private RemindListAdapter.FooterSeePreviousMonthViewHolder target;

  public RemindListAdapter$FooterSeePreviousMonthViewHolder_ViewBinding(
      RemindListAdapter.FooterSeePreviousMonthViewHolder target, View source) {
    this.target = target;

    target.previousMonthLayout = Utils.findRequiredViewAsType(source, R.id.previous_month_layout, "field 'previousMonthLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindListAdapter.FooterSeePreviousMonthViewHolder target = this.target;
    // Clearing works once: after the first unbind target is null, so any further call throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousMonthLayout = null;
  }
}
