/*
 * Looks up the departmentList RecyclerView in an inflated layout and assigns it to
 * DepartmentNavigation's field. unbind clears the field and throws if called twice.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class DepartmentNavigation_ViewBinding implements Unbinder {
  private DepartmentNavigation target;

  public DepartmentNavigation_ViewBinding(DepartmentNavigation target, View source) {
    this.target = target;

    target.departmentList = Utils.findRequiredViewAsType(source, R.id.departmentList, "field 'departmentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartmentNavigation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentList = null;
  }
}
