/*
 * Assigns the month-no-data holder's timeTv from the time_tv view under the source view, failing
 * if it is missing or not a TextView. Unbind nulls it once; calling unbind again throws.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MeetingListAdapter$MonthNoDataViewHolder_ViewBinding implements Unbinder {
  private MeetingListAdapter.MonthNoDataViewHolder target;

  public MeetingListAdapter$MonthNoDataViewHolder_ViewBinding(
      MeetingListAdapter.MonthNoDataViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingListAdapter.MonthNoDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
  }
}
