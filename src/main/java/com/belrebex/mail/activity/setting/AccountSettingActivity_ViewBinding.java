/*
 * Binds AccountSettingActivity's annotated fields and click handlers to views found under a source
 * view, and undoes the binding in unbind. Each required lookup throws when the id is absent or the
 * view has the wrong type; the description string names the field or method for that error
 * message. Three views get debouncing click listeners that forward to goServiceSetting, delAccount
 * and goLoadImgSetting. Their references are kept so that unbind can remove those listeners.
 */
package com.belrebex.mail.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.mail.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewServiceSetting;

  private View viewDel;

  private View viewLoadImgSetting;

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.service_setting_layout, "field 'serviceSettingLayout' and method 'goServiceSetting'");
    target.serviceSettingLayout = Utils.castView(view, R.id.service_setting_layout, "field 'serviceSettingLayout'", LinearLayout.class);
    viewServiceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goServiceSetting();
      }
    });
    target.replyingSettingLayout = Utils.findRequiredViewAsType(source, R.id.replying_setting_layout, "field 'replyingSettingLayout'", LinearLayout.class);
    target.bindSettingLayout = Utils.findRequiredViewAsType(source, R.id.bind_setting_layout, "field 'bindSettingLayout'", LinearLayout.class);
    target.ucSettingLayout = Utils.findRequiredViewAsType(source, R.id.uc_setting_layout, "field 'ucSettingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_layout, "field 'delLayout' and method 'delAccount'");
    target.delLayout = Utils.castView(view, R.id.del_layout, "field 'delLayout'", LinearLayout.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAccount();
      }
    });
    target.replyingSwbt = Utils.findRequiredViewAsType(source, R.id.replying_swbt, "field 'replyingSwbt'", SwitchButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This view has a click handler but no field in the activity, so it is only looked up as a
    // View and never cast.
    view = Utils.findRequiredView(source, R.id.load_img_setting_layout, "method 'goLoadImgSetting'");
    viewLoadImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoadImgSetting();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // Binding can be cleared once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceSettingLayout = null;
    target.replyingSettingLayout = null;
    target.bindSettingLayout = null;
    target.ucSettingLayout = null;
    target.delLayout = null;
    target.replyingSwbt = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewServiceSetting.setOnClickListener(null);
    viewServiceSetting = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewLoadImgSetting.setOnClickListener(null);
    viewLoadImgSetting = null;
  }
}
