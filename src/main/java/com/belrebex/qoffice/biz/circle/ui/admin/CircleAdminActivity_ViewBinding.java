/*
 * Wires CircleAdminActivity's four clickable views to its click methods through debounced
 * listeners. No activity fields are assigned, because the activity has no @BindView fields. Each
 * view is kept so unbind can remove its listener, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CircleAdminActivity_ViewBinding implements Unbinder {
  private CircleAdminActivity target;

  private View addWordView;

  private View forbiddenView;

  private View restrictView;

  private View backView;

  /**
   * Every lookup throws if its id is missing from source, so all four views must exist in
   * activity_circle_admin for binding to succeed.
   */
  public CircleAdminActivity_ViewBinding(final CircleAdminActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_word_layout, "method 'clickAddWord'");
    addWordView = view;
    // Debouncing drops repeat taps that come quickly, so one tap starts one filter-words screen
    // and reports one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_user_layout, "method 'clickForbidden'");
    forbiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickForbidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_restrict_layout, "method 'clickRestrict'");
    restrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRestrict();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes any second unbind call throw instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold through the final target parameter.
    addWordView.setOnClickListener(null);
    addWordView = null;
    forbiddenView.setOnClickListener(null);
    forbiddenView = null;
    restrictView.setOnClickListener(null);
    restrictView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
