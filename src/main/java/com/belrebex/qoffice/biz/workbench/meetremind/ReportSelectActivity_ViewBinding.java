/*
 * Binds ReportSelectActivity's people list and title bar from a root view by id, and nulls both
 * fields on unbind. A second unbind throws because the stored target was already cleared.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class ReportSelectActivity_ViewBinding implements Unbinder {
  private ReportSelectActivity target;

  public ReportSelectActivity_ViewBinding(ReportSelectActivity target, View source) {
    this.target = target;

    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleTopBar.class);
  }

  @Override
  public void unbind() {
    ReportSelectActivity target = this.target;
    // Only a binding whose target is still set gets past this check, so the fields are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPeople = null;
    target.titleLayout = null;
  }
}
