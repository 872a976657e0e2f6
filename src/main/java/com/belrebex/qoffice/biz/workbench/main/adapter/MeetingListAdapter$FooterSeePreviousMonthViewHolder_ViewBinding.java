/*
 * Looks up the footer's previous_month_layout under the source view and stores it in
 * previousMonthLayout, failing with the field name if no LinearLayout has that id. Unbind nulls
 * that field so the holder stops referencing the view; a repeated unbind throws.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MeetingListAdapter$FooterSeePreviousMonthViewHolder_ViewBinding implements Unbinder {
  private MeetingListAdapter.FooterSeePreviousMonthViewHolder target;

  public MeetingListAdapter$FooterSeePreviousMonthViewHolder_ViewBinding(
      MeetingListAdapter.FooterSeePreviousMonthViewHolder target, View source) {
    this.target = target;

    target.previousMonthLayout = Utils.findRequiredViewAsType(source, R.id.previous_month_layout, "field 'previousMonthLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingListAdapter.FooterSeePreviousMonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousMonthLayout = null;
  }
}
