/*
 * Looks up PrivacySettingActivity's three ItemMenuView switches by id and stores them in its
 * fields, failing through Utils if an id is missing or has another type. unbind clears those
 * fields and throws if it is called twice. No click listeners are set here, because the activity
 * attaches its own.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    target.orgInfoBtn = Utils.findRequiredViewAsType(source, R.id.org_info_btn, "field 'orgInfoBtn'", ItemMenuView.class);
    target.groupInfoBtn = Utils.findRequiredViewAsType(source, R.id.group_set, "field 'groupInfoBtn'", ItemMenuView.class);
    target.labelBtn = Utils.findRequiredViewAsType(source, R.id.label_btn, "field 'labelBtn'", ItemMenuView.class);
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgInfoBtn = null;
    target.groupInfoBtn = null;
    target.labelBtn = null;
  }
}
