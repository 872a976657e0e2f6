/*
 * Finds see_history_layout under the source view and assigns it to the header holder's
 * seeHistoryLayout, throwing with the field name if it is absent or not a LinearLayout. Unbind
 * clears the field and the saved holder, and a second unbind throws.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MeetingListAdapter$HeaderSeeHistoryViewHolder_ViewBinding implements Unbinder {
  private MeetingListAdapter.HeaderSeeHistoryViewHolder target;

  public MeetingListAdapter$HeaderSeeHistoryViewHolder_ViewBinding(
      MeetingListAdapter.HeaderSeeHistoryViewHolder target, View source) {
    this.target = target;

    target.seeHistoryLayout = Utils.findRequiredViewAsType(source, R.id.see_history_layout, "field 'seeHistoryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingListAdapter.HeaderSeeHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeHistoryLayout = null;
  }
}
