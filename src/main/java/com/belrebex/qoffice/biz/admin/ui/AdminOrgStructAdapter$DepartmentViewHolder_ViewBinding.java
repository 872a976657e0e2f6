/*
 * Finds a department row's four views by id in the inflated row and stores them in the holder's
 * fields. unbind clears those fields again.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AdminOrgStructAdapter$DepartmentViewHolder_ViewBinding implements Unbinder {
  private AdminOrgStructAdapter.DepartmentViewHolder target;

  public AdminOrgStructAdapter$DepartmentViewHolder_ViewBinding(
      AdminOrgStructAdapter.DepartmentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // field name appears in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'count'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rootItem = Utils.findRequiredView(source, R.id.root_item, "field 'rootItem'");
  }

  @Override
  public void unbind() {
    AdminOrgStructAdapter.DepartmentViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
    target.line = null;
    target.rootItem = null;
  }
}
