/*
 * Binds the no-data month holder's timeTv to the TextView found by id in the row view; unbind
 * nulls it and throws IllegalStateException if called a second time.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class RemindListAdapter$MonthNoDataViewHolder_ViewBinding implements Unbinder {
  private RemindListAdapter.MonthNoDataViewHolder target;

  public RemindListAdapter$MonthNoDataViewHolder_ViewBinding(
      RemindListAdapter.MonthNoDataViewHolder target, View source) {
    this.target = target;

    // Uses the same time_tv id as the content row, but looks only inside this row's own view.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RemindListAdapter.MonthNoDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
  }
}
