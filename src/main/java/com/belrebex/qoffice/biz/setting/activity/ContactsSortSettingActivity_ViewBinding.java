/*
 * Connects ContactsSortSettingActivity's three check views to its fields and its three option rows
 * to the matching setters; unbind clears the fields and the listeners.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ContactsSortSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws.
   */
  private ContactsSortSettingActivity target;

  /**
   * The rows are kept only so unbind can detach their listeners.
   */
  private View sortNameView;

  private View sortAdminView;

  private View sortDeptView;

  public ContactsSortSettingActivity_ViewBinding(final ContactsSortSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if its view is absent or is not a
    // TextView.
    target.btnSortName = Utils.findRequiredViewAsType(source, R.id.btn_check_name, "field 'btnSortName'", TextView.class);
    target.btnSortAdmin = Utils.findRequiredViewAsType(source, R.id.btn_check_admin, "field 'btnSortAdmin'", TextView.class);
    target.btnSortDept = Utils.findRequiredViewAsType(source, R.id.btn_check_dept, "field 'btnSortDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_contacts_sort_name, "method 'setSortName'");
    sortNameView = view;
    // Taps pass through ButterKnife's debouncing listener, while refreshSettingState calls the
    // setters directly and bypasses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSortName();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contacts_sort_admin, "method 'setSortAdmin'");
    sortAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSortAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contacts_sort_dept, "method 'setSortDept'");
    sortDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSortDept();
      }
    });
  }

  @Override
  public void unbind() {
    ContactsSortSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSortName = null;
    target.btnSortAdmin = null;
    target.btnSortDept = null;

    // Removing the listeners breaks each row's link back to the activity.
    sortNameView.setOnClickListener(null);
    sortNameView = null;
    sortAdminView.setOnClickListener(null);
    sortAdminView = null;
    sortDeptView.setOnClickListener(null);
    sortDeptView = null;
  }
}
