/*
 * Wires the two container layouts of a ScheduleAdapter.RemarksHolder from the row view by id, and
 * nulls them on unbind. unbind works once: it clears target, so any later call throws.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ScheduleAdapter$RemarksHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.RemarksHolder target;

  public ScheduleAdapter$RemarksHolder_ViewBinding(ScheduleAdapter.RemarksHolder target,
      View source) {
    this.target = target;

    // Both lookups require a LinearLayout, so another view class under these ids throws.
    target.mLlRemarksContainer = Utils.findRequiredViewAsType(source, R.id.ll_remarks_container, "field 'mLlRemarksContainer'", LinearLayout.class);
    target.mLlAddRemarks = Utils.findRequiredViewAsType(source, R.id.ll_add_remarks, "field 'mLlAddRemarks'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.RemarksHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRemarksContainer = null;
    target.mLlAddRemarks = null;
  }
}
