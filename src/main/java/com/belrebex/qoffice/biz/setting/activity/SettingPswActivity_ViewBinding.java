/*
 * Connects SettingPswActivity's fields to the views in the source layout by id and sends clicks on
 * the finish view to setPsw through a debouncing listener. etOldPsw is looked up as a TextView,
 * and the line views as plain Views. unbind clears the target's fields and the finish listener,
 * and throws if it is called a second time.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SettingPswActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingPswActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View btnFinishView;

  public SettingPswActivity_ViewBinding(SettingPswActivity target, View source) {
    this.target = target;

    target.settingDesc = Utils.findRequiredViewAsType(source, R.id.setting_desc, "field 'settingDesc'", TextView.class);
    View view;
    // One lookup serves both the btnFinish field and the setPsw click binding, and the description
    // string names both in the missing-view error.
    view = Utils.findRequiredView(source, R.id.finish, "field 'btnFinish' and method 'setPsw'");
    target.btnFinish = Utils.castView(view, R.id.finish, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setPsw();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'tvPhone'", TextView.class);
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.etOldPsw, "field 'etOldPsw'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etPswConfirm, "field 'etConfirm'", EditText.class);
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    SettingPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingDesc = null;
    target.btnFinish = null;
    target.tvPhone = null;
    target.etOldPsw = null;
    target.etPsw = null;
    target.etConfirm = null;
    target.line0 = null;
    target.line1 = null;
    target.line2 = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
