/*
 * Connects MyselfFragment to its inflated root. The constructor finds the settings button, avatar
 * and name views by id, checks that each exists with the field's type, and stores them in the
 * fragment. Four views get debouncing click listeners: the settings button forwards to
 * onSettingClicked, while the avatar, the fi_ecode view and the linear_info view forward to
 * onViewClicked, which switches on the id. unbind clears the three fields and all four listeners,
 * and throws IllegalStateException on a second call.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.sdcy.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  private MyselfFragment target;

  /**
   * Click targets are kept here so unbind can detach their listeners. fi_ecode and linear_info
   * have no field in the fragment, so these are the only references to them.
   */
  private View settingBtnView;

  private View imageAvatarView;

  private View fiEcodeView;

  private View linearInfoView;

  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'mFtvSetting' and method 'onSettingClicked'");
    target.mFtvSetting = Utils.castView(view, R.id.setting_btn, "field 'mFtvSetting'", FontIconTextView.class);
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'mAivHeader' and method 'onViewClicked'");
    target.mAivHeader = Utils.castView(view, R.id.image_avatar, "field 'mAivHeader'", AvatarImageView.class);
    imageAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Bound for its click only, with no field, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.fi_ecode, "method 'onViewClicked'");
    fiEcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_info, "method 'onViewClicked'");
    linearInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyselfFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFtvSetting = null;
    target.mAivHeader = null;
    target.tvName = null;

    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    fiEcodeView.setOnClickListener(null);
    fiEcodeView = null;
    linearInfoView.setOnClickListener(null);
    linearInfoView = null;
  }
}
