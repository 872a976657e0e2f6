/*
 * Wires ContactsDisplaySettingActivity's two check views to its fields and its two option rows to
 * its click methods, and unbind undoes both.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ContactsDisplaySettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  private ContactsDisplaySettingActivity target;

  /**
   * The rows are kept only so unbind can detach their listeners.
   */
  private View departmentView;

  private View employeeView;

  public ContactsDisplaySettingActivity_ViewBinding(final ContactsDisplaySettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is absent or is not a TextView.
    target.btnDepartmentAdvance = Utils.findRequiredViewAsType(source, R.id.btn_check_department, "field 'btnDepartmentAdvance'", TextView.class);
    target.btnEmployeeAdvance = Utils.findRequiredViewAsType(source, R.id.btn_check_employee, "field 'btnEmployeeAdvance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_contacts_display_department, "method 'departmentAdvance'");
    departmentView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.departmentAdvance();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contacts_display_employee, "method 'employeeAdvance'");
    employeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.employeeAdvance();
      }
    });
  }

  @Override
  public void unbind() {
    ContactsDisplaySettingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer holds the bound views.
    target.btnDepartmentAdvance = null;
    target.btnEmployeeAdvance = null;

    departmentView.setOnClickListener(null);
    departmentView = null;
    employeeView.setOnClickListener(null);
    employeeView = null;
  }
}
