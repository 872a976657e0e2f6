/*
 * Links FestivalHolder's single text view by its id and sets it back to null on unbind; because
 * target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class WorkbenchListAdapter$FestivalHolder_ViewBinding implements Unbinder {
  private WorkbenchListAdapter.FestivalHolder target;

  public WorkbenchListAdapter$FestivalHolder_ViewBinding(WorkbenchListAdapter.FestivalHolder target,
      View source) {
    this.target = target;

    target.txtFestival = Utils.findRequiredViewAsType(source, R.id.txt_festival, "field 'txtFestival'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkbenchListAdapter.FestivalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFestival = null;
  }
}
