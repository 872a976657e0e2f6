package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

/**
 * Binds the day-row fields for WeekListAdapter. A missing id throws during construction.
 */
public class WeekListAdapter$ScheduleHolder_ViewBinding implements Unbinder {
  private WeekListAdapter.ScheduleHolder target;

  public WeekListAdapter$ScheduleHolder_ViewBinding(WeekListAdapter.ScheduleHolder target,
      View source) {
    this.target = target;

    target.viewToday = Utils.findRequiredView(source, R.id.view_today, "field 'viewToday'");
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtWeek = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txtWeek'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_schedule_container, "field 'llContainer'", LinearLayout.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_view, "field 'txtEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekListAdapter.ScheduleHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.viewToday = null;
    target.txtDate = null;
    target.txtWeek = null;
    target.llContainer = null;
    target.txtEmptyView = null;
  }
}
