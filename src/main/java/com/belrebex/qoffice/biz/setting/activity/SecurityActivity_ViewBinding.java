/*
 * Connects the security settings layout to a SecurityActivity. The constructor finds each view
 * under the given root and stores four of them in the activity's fields. It attaches click
 * listeners to seven of them that call the matching activity methods. unbind undoes this exactly
 * once: it clears those fields and detaches every listener, and a second call throws.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SecurityActivity target;

  /**
   * These keep each clicked view so unbind can still reach it to remove its listener; four of them
   * have no matching field on the activity.
   */
  private View gestureResetView;

  private View gestureForgetView;

  private View commonlyDeviceView;

  private View securityTipsView;

  private View securityResetView;

  private View accountLogoutView;

  private View changePhoneView;

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source and uses the description string in
    // its message; castView then requires a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.setting_security_gesture_reset, "field 'rlReset' and method 'resetGesturePassword'");
    target.rlReset = Utils.castView(view, R.id.setting_security_gesture_reset, "field 'rlReset'", RelativeLayout.class);
    gestureResetView = view;
    // The debouncing listener ignores a click that comes before the previous one is released, so a
    // quick double tap calls resetGesturePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetGesturePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_security_gesture_forget, "field 'rlForget' and method 'forgetGesturePassword'");
    target.rlForget = Utils.castView(view, R.id.setting_security_gesture_forget, "field 'rlForget'", RelativeLayout.class);
    gestureForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetGesturePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_commonly_device, "field 'rlCommonlyDevice' and method 'goCommonlyDevices'");
    target.rlCommonlyDevice = Utils.castView(view, R.id.setting_commonly_device, "field 'rlCommonlyDevice'", RelativeLayout.class);
    commonlyDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommonlyDevices();
      }
    });
    // The gesture switch is bound as a field only and gets no click listener, so it has no entry
    // among the view fields above.
    target.btnGesture = Utils.findRequiredViewAsType(source, R.id.switch_btn_gesture, "field 'btnGesture'", SwitchButton.class);
    // From here on the views are bound for their click handlers only, and the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.setting_security_tips, "method 'goSafetyTips'");
    securityTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSafetyTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_security_reset, "method 'goResetPassword'");
    securityResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goResetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_logout, "method 'accountLogout'");
    accountLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone, "method 'changePhone'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    // The check happens before any clearing, so a second call fails at once and leaves nothing
    // half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlReset = null;
    target.rlForget = null;
    target.rlCommonlyDevice = null;
    target.btnGesture = null;

    // Detaching each listener drops the reference its anonymous class holds to the activity.
    gestureResetView.setOnClickListener(null);
    gestureResetView = null;
    gestureForgetView.setOnClickListener(null);
    gestureForgetView = null;
    commonlyDeviceView.setOnClickListener(null);
    commonlyDeviceView = null;
    securityTipsView.setOnClickListener(null);
    securityTipsView = null;
    securityResetView.setOnClickListener(null);
    securityResetView = null;
    accountLogoutView.setOnClickListener(null);
    accountLogoutView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
