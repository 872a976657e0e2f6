/*
 * Fills the view fields of a ScheduleAdapter.ItemHolder by looking each one up by id in the given
 * row view, and clears them again on unbind. A lookup throws an exception naming the field when
 * its id is missing or holds the wrong view type, so the row layout must contain all six ids.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ScheduleAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ItemHolder target;

  public ScheduleAdapter$ItemHolder_ViewBinding(ScheduleAdapter.ItemHolder target, View source) {
    this.target = target;

    target.viewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'viewMark'");
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtConflictMark = Utils.findRequiredViewAsType(source, R.id.txt_conflict_mark, "field 'txtConflictMark'", TextView.class);
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ItemHolder target = this.target;
    // A second unbind throws instead of passing quietly, because the first call nulls target just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMark = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.txtConflictMark = null;
    target.txtDes = null;
    target.viewDivider = null;
  }
}
