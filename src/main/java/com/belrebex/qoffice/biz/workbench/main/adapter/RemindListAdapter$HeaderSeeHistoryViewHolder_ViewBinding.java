/*
 * Fills the header holder's single seeHistoryLayout field from the source view by id and type;
 * unbind reverses this by nulling that field and the holder reference.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class RemindListAdapter$HeaderSeeHistoryViewHolder_ViewBinding implements Unbinder {
  private RemindListAdapter.HeaderSeeHistoryViewHolder target;

  public RemindListAdapter$HeaderSeeHistoryViewHolder_ViewBinding(
      RemindListAdapter.HeaderSeeHistoryViewHolder target, View source) {
    this.target = target;

    // Fails at once if source lacks the id or the view there is not a LinearLayout.
    target.seeHistoryLayout = Utils.findRequiredViewAsType(source, R.id.see_history_layout, "field 'seeHistoryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindListAdapter.HeaderSeeHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeHistoryLayout = null;
  }
}
