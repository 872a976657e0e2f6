/*
 * Wires a SettingActivity to its layout. The constructor looks up four views, stores three of them
 * in the activity's fields, and attaches a click listener to all four that forwards to the
 * activity's single onClick(View). unbind undoes both steps and can run only once.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clicked view is kept here so unbind can detach its listener. The back view has no
   * activity field, so this is its only reference.
   */
  private View viewReSetPassword;

  private View viewForgetPassword;

  private View viewOtherSetting;

  private View viewBack;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.re_set_password, "field 'reSetPassword' and method 'onClick'");
    target.reSetPassword = Utils.castView(view, R.id.re_set_password, "field 'reSetPassword'", RelativeLayout.class);
    viewReSetPassword = view;
    // All four listeners call the same onClick, so that method must tell the sources apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", RelativeLayout.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_setting, "field 'otherSetting' and method 'onClick'");
    target.otherSetting = Utils.castView(view, R.id.other_setting, "field 'otherSetting'", LinearLayout.class);
    viewOtherSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reSetPassword = null;
    target.forgetPassword = null;
    target.otherSetting = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewReSetPassword.setOnClickListener(null);
    viewReSetPassword = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewOtherSetting.setOnClickListener(null);
    viewOtherSetting = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
