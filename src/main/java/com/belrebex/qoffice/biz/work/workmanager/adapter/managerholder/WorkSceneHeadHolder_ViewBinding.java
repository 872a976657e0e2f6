/*
 * Fills the single edit-area field of a WorkSceneHeadHolder from its row layout and later clears
 * it.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class WorkSceneHeadHolder_ViewBinding implements Unbinder {
  private WorkSceneHeadHolder target;

  public WorkSceneHeadHolder_ViewBinding(WorkSceneHeadHolder target, View source) {
    this.target = target;

    // Throws if ll_edit is missing from source or is not a LinearLayout.
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkSceneHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.mLlEdit = null;
  }
}
