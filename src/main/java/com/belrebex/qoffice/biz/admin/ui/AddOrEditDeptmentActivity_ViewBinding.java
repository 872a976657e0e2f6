/*
 * Wires an AddOrEditDeptmentActivity to its inflated layout. The constructor looks up each
 * required view under source, stores it in the matching activity field, and attaches debounced
 * click listeners that forward to the activity's onViewClicked handlers. The three clickable views
 * are also kept in this object so that unbind can detach their listeners. unbind is meant to run
 * once after construction, and a second call throws because target has already been cleared.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

public class AddOrEditDeptmentActivity_ViewBinding implements Unbinder {
  private AddOrEditDeptmentActivity target;

  /**
   * Clickable views are held here as well as in the activity. unbind can then still reach them to
   * remove their listeners after the activity fields are nulled.
   */
  private View viewParentDeptItem;

  private View viewSaveBtn;

  private View viewBack;

  public AddOrEditDeptmentActivity_ViewBinding(final AddOrEditDeptmentActivity target, View source) {
    this.target = target;

    View view;
    target.deptNameItem = Utils.findRequiredViewAsType(source, R.id.dept_name_item, "field 'deptNameItem'", ItemMenuView.class);
    target.deptPrincipalItem = Utils.findRequiredViewAsType(source, R.id.dept_principal_item, "field 'deptPrincipalItem'", ItemMenuView.class);
    target.deptSortItem = Utils.findRequiredViewAsType(source, R.id.dept_sort_item, "field 'deptSortItem'", ItemMenuView.class);
    // The raw view is needed for the listener, so it is fetched with findRequiredView and then
    // cast, not found with findRequiredViewAsType. The description names both the field and the
    // method for the failure message.
    view = Utils.findRequiredView(source, R.id.parent_dept_item, "field 'parentDeptItem' and method 'onViewClicked'");
    target.parentDeptItem = Utils.castView(view, R.id.parent_dept_item, "field 'parentDeptItem'", ItemMenuView.class);
    viewParentDeptItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.createGroupItem = Utils.findRequiredViewAsType(source, R.id.create_group_item, "field 'createGroupItem'", ItemMenuView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupTip = Utils.findRequiredViewAsType(source, R.id.group_tip, "field 'groupTip'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    // The back view is bound only for clicks, so no activity field is set, and its listener calls
    // the no-argument onViewClicked overload.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditDeptmentActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deptNameItem = null;
    target.deptPrincipalItem = null;
    target.deptSortItem = null;
    target.parentDeptItem = null;
    target.createGroupItem = null;
    target.saveBtn = null;
    target.groupTip = null;
    target.title = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from views
    // that may outlive this binding.
    viewParentDeptItem.setOnClickListener(null);
    viewParentDeptItem = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
