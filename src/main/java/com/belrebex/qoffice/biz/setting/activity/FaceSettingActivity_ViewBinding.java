/*
 * Connects FaceSettingActivity's annotated fields and click handlers to views in the inflated
 * layout. The constructor finds each view by id, stores it on the activity and attaches debounced
 * click listeners that call the matching handler. It keeps its own references to the clicked views
 * so unbind() can detach their listeners and clear the activity's fields.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FaceSettingActivity_ViewBinding implements Unbinder {
  private FaceSettingActivity target;

  private View btn1View;

  private View btnRegisterView;

  private View btn3View;

  private View btn2View;

  /**
   * Each findRequiredView call throws if the id is absent from the layout. The quoted description
   * names the field or method for the error message.
   */
  public FaceSettingActivity_ViewBinding(final FaceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    // btn_register is stored both as the activity's field and in btnRegisterView, so unbind can
    // later remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = view;
    btnRegisterView = view;
    // Butter Knife's debouncing listener drops any click that arrives before the previous click
    // has been released on the next frame, which blocks double-taps from starting an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.btnRegister2 = Utils.findRequiredView(source, R.id.btn_register2, "field 'btnRegister2'");
    target.testLayout = Utils.findRequiredView(source, R.id.test_layout, "field 'testLayout'");
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onFaceAuthentication'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaceAuthentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'onFaceCheck'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaceCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'onFaceDeregister'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaceDeregister();
      }
    });
  }

  /**
   * Captures target before clearing it, so a second call throws instead of silently doing nothing.
   * Clearing the fields and listeners drops the view references to the activity.
   */
  @Override
  public void unbind() {
    FaceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvTip2 = null;
    target.btnRegister = null;
    target.btnRegister2 = null;
    target.testLayout = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
