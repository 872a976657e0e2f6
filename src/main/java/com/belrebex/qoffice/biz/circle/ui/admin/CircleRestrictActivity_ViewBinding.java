/*
 * Wires CircleRestrictActivity to its layout. The constructor stores the required RecyclerView in
 * mRvRestrict and routes the add-user and add-department rows to addUsers and addDepts through
 * debounced click listeners. unbind clears the field and both listeners, and throws if called
 * again.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CircleRestrictActivity_ViewBinding implements Unbinder {
  private CircleRestrictActivity target;

  private View addUserView;

  private View addDeptView;

  public CircleRestrictActivity_ViewBinding(final CircleRestrictActivity target, View source) {
    this.target = target;

    View view;
    // This must succeed before onCreate calls setLayoutManager on mRvRestrict; a missing or
    // mistyped rv_restrict throws at bind time.
    target.mRvRestrict = Utils.findRequiredViewAsType(source, R.id.rv_restrict, "field 'mRvRestrict'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_user_layout, "method 'addUsers'");
    addUserView = view;
    // The debounce stops a quick double tap from starting two picker screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_dept_layout, "method 'addDepts'");
    addDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDepts();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared after this.target is nulled to mark the binding as
    // released.
    CircleRestrictActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRestrict = null;

    addUserView.setOnClickListener(null);
    addUserView = null;
    addDeptView.setOnClickListener(null);
    addDeptView = null;
  }
}
