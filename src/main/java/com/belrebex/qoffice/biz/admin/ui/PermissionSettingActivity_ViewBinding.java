/*
 * Binds PermissionSettingActivity's six view fields. Checked changes on the four org-admin
 * switches go to onChecked, and clicks on the back view go to onBack. The login switch and the
 * org-admin layout are bound as fields only, since the activity attaches its own login listener.
 * The views that get listeners are also kept here so unbind can detach them.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PermissionSettingActivity target;

  /**
   * This field and the next four hold the views that carry listeners, so unbind can still reach
   * them after the activity's fields are nulled.
   */
  private View phoneHideView;

  private View shortNumHideView;

  private View userHideView;

  private View onlyDeptVisibleView;

  private View backView;

  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.switch_btn_phone_hide, "field 'mSwitchBtnPhoneHide' and method 'onChecked'");
    // castView fails at bind time if the view is not a SwitchButton.
    target.mSwitchBtnPhoneHide = Utils.castView(view, R.id.switch_btn_phone_hide, "field 'mSwitchBtnPhoneHide'", SwitchButton.class);
    phoneHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(button, checked);
      }
    });
    // Same field-and-listener binding as the phone-hide switch.
    view = Utils.findRequiredView(source, R.id.switch_btn_short_num_hide, "field 'mSwitchBtnShortNumHide' and method 'onChecked'");
    target.mSwitchBtnShortNumHide = Utils.castView(view, R.id.switch_btn_short_num_hide, "field 'mSwitchBtnShortNumHide'", SwitchButton.class);
    shortNumHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(button, checked);
      }
    });
    // Same binding, for the user-hide switch.
    view = Utils.findRequiredView(source, R.id.switch_btn_user_hide, "field 'mSwitchBtnUserHide' and method 'onChecked'");
    target.mSwitchBtnUserHide = Utils.castView(view, R.id.switch_btn_user_hide, "field 'mSwitchBtnUserHide'", SwitchButton.class);
    userHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(button, checked);
      }
    });
    // Same binding, for the department-only switch.
    view = Utils.findRequiredView(source, R.id.switch_btn_only_dept_visible, "field 'mSwitchBtnOnlyDeptVisible' and method 'onChecked'");
    target.mSwitchBtnOnlyDeptVisible = Utils.castView(view, R.id.switch_btn_only_dept_visible, "field 'mSwitchBtnOnlyDeptVisible'", SwitchButton.class);
    onlyDeptVisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(button, checked);
      }
    });
    // Given no listener here; the activity attaches one in onCreate after setting the initial
    // state.
    target.mSwitchBtnLoginAble = Utils.findRequiredViewAsType(source, R.id.switch_btn_login_able, "field 'mSwitchBtnLoginAble'", SwitchButton.class);
    target.mLlOrgAdmin = Utils.findRequiredViewAsType(source, R.id.ll_org_admin, "field 'mLlOrgAdmin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    // Debounced, so quick repeat taps call onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionSettingActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listeners are then cleared through the retained
    // references.
    target.mSwitchBtnPhoneHide = null;
    target.mSwitchBtnShortNumHide = null;
    target.mSwitchBtnUserHide = null;
    target.mSwitchBtnOnlyDeptVisible = null;
    target.mSwitchBtnLoginAble = null;
    target.mLlOrgAdmin = null;

    ((CompoundButton) phoneHideView).setOnCheckedChangeListener(null);
    phoneHideView = null;
    ((CompoundButton) shortNumHideView).setOnCheckedChangeListener(null);
    shortNumHideView = null;
    ((CompoundButton) userHideView).setOnCheckedChangeListener(null);
    userHideView = null;
    ((CompoundButton) onlyDeptVisibleView).setOnCheckedChangeListener(null);
    onlyDeptVisibleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
