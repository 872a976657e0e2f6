/*
 * Connects SettingCallActivity's view fields to the views in the source layout and routes their
 * clicks. The constructor looks up each required view by id and casts it to the field's type.
 * btn_open_permission and ll_close both call openPermission, and tv_call_tips calls goCallSetting,
 * each through a DebouncingOnClickListener. unbind must be called at most once: it clears the
 * target's fields, detaches the three listeners and drops the stored views.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class SettingCallActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind is detected.
   */
  private SettingCallActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View btnOpenPermissionView;

  private View tvCallTipsView;

  private View llCloseView;

  public SettingCallActivity_ViewBinding(SettingCallActivity target, View source) {
    this.target = target;

    target.mTvDescSub = Utils.findRequiredViewAsType(source, R.id.tv_desc_sub, "field 'mTvDescSub'", TextView.class);
    View view;
    // The description string is used in the error message if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_open_permission, "field 'mBtnOpenPermission' and method 'openPermission'");
    target.mBtnOpenPermission = Utils.castView(view, R.id.btn_open_permission, "field 'mBtnOpenPermission'", CustomizedButton.class);
    btnOpenPermissionView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openPermission(clicked);
      }
    });
    target.mLlBackRunningContainer = Utils.findRequiredViewAsType(source, R.id.ll_back_running_container, "field 'mLlBackRunningContainer'", LinearLayout.class);
    target.mLlRoot = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    view = Utils.findRequiredView(source, R.id.tv_call_tips, "field 'tvCallTips' and method 'goCallSetting'");
    target.tvCallTips = Utils.castView(view, R.id.tv_call_tips, "field 'tvCallTips'", TextView.class);
    tvCallTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goCallSetting();
      }
    });
    target.settingCallDetail = Utils.findRequiredViewAsType(source, R.id.setting_call_detail, "field 'settingCallDetail'", SwitchButton.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", RelativeLayout.class);
    target.callText = Utils.findRequiredViewAsType(source, R.id.call_text, "field 'callText'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // mLlClose is a plain View, so the view is assigned with no cast.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'openPermission'");
    target.mLlClose = view;
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openPermission(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingCallActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescSub = null;
    target.mBtnOpenPermission = null;
    target.mLlBackRunningContainer = null;
    target.mLlRoot = null;
    target.tvCallTips = null;
    target.settingCallDetail = null;
    target.callLayout = null;
    target.callText = null;
    target.mIvStatus = null;
    target.mTvDesc = null;
    target.mLlClose = null;

    // Listeners are removed so that the views no longer call back into the activity.
    btnOpenPermissionView.setOnClickListener(null);
    btnOpenPermissionView = null;
    tvCallTipsView.setOnClickListener(null);
    tvCallTipsView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
