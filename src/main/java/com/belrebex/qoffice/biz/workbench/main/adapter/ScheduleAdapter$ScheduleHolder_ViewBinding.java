/*
 * Binds the day-row views of a ScheduleAdapter.ScheduleHolder: one plain View and four typed
 * views, each found by id in the inflated row and each required to exist. unbind releases them and
 * clears target, so it works once and throws on a repeat call.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ScheduleAdapter$ScheduleHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ScheduleHolder target;

  public ScheduleAdapter$ScheduleHolder_ViewBinding(ScheduleAdapter.ScheduleHolder target,
      View source) {
    this.target = target;

    // viewToday is looked up as a plain View, so any view class under this id is accepted; the
    // other four must match their cast type.
    target.viewToday = Utils.findRequiredView(source, R.id.view_today, "field 'viewToday'");
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtWeek = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txtWeek'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_schedule_container, "field 'llContainer'", LinearLayout.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_view, "field 'txtEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ScheduleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewToday = null;
    target.txtDate = null;
    target.txtWeek = null;
    target.llContainer = null;
    target.txtEmptyView = null;
  }
}
