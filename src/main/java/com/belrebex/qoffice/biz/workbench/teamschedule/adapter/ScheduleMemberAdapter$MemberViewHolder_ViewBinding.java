/*
 * Binds MemberViewHolder's title text and check icon from the item view by id, and fails if either
 * is missing or has the wrong type. unbind nulls both fields again and drops the held holder.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ScheduleMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private ScheduleMemberAdapter.MemberViewHolder holder;

  public ScheduleMemberAdapter$MemberViewHolder_ViewBinding(
      ScheduleMemberAdapter.MemberViewHolder holder, View view) {
    this.holder = holder;

    holder.titleTv = Utils.findRequiredViewAsType(view,R.id.title_tv, "field 'titleTv'", TextView.class);
    holder.checkFi = Utils.findRequiredViewAsType(view,R.id.check_fi, "field 'checkFi'", FontIcon.class);
  }

  @Override
  public void unbind() {
    ScheduleMemberAdapter.MemberViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder first makes any repeated unbind reach the check above and throw.
    this.holder = null;

    holder.titleTv = null;
    holder.checkFi = null;
  }
}
