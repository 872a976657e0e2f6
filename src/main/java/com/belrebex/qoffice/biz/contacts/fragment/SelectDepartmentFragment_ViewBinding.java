/*
 * Binds the department fragment's select-all check box, its container and the list by id. unbind()
 * nulls those three fields and throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SelectDepartmentFragment_ViewBinding implements Unbinder {
  private SelectDepartmentFragment target;

  public SelectDepartmentFragment_ViewBinding(SelectDepartmentFragment target, View source) {
    this.target = target;

    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'allCheckBox'", CheckBox.class);
    target.checkboxLayout = Utils.findRequiredView(source, R.id.checkbox_layout, "field 'checkboxLayout'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectDepartmentFragment target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCheckBox = null;
    target.checkboxLayout = null;
    target.mListView = null;
  }
}
