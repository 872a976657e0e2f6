/*
 * Binds TeamViewHolder's title text, edit icon and check icon from the item view by id, and fails
 * if any of the three is missing or has the wrong type. unbind nulls all three again and clears
 * the held holder.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ScheduleMemberAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private ScheduleMemberAdapter.TeamViewHolder holder;

  public ScheduleMemberAdapter$TeamViewHolder_ViewBinding(ScheduleMemberAdapter.TeamViewHolder holder,
      View view) {
    this.holder = holder;

    holder.titleTv = Utils.findRequiredViewAsType(view,R.id.title_tv, "field 'titleTv'", TextView.class);
    holder.editFi = Utils.findRequiredViewAsType(view,R.id.edit_fi, "field 'editFi'", FontIcon.class);
    holder.checkFi = Utils.findRequiredViewAsType(view,R.id.check_fi, "field 'checkFi'", FontIcon.class);
  }

  @Override
  public void unbind() {
    ScheduleMemberAdapter.TeamViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder is cleared before its fields, so a second unbind throws at the check above and
    // leaves nothing half cleared.
    this.holder = null;

    holder.titleTv = null;
    holder.editFi = null;
    holder.checkFi = null;
  }
}
