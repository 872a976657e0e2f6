/*
 * Looks up SafeActivity's two required views and stores them in its fields. unbind clears them,
 * and a second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.wage.passward.wisdomgrid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  public SafeActivity_ViewBinding(SafeActivity target, View source) {
    this.target = target;

    // If either id is missing or has a different view type, binding fails with the quoted field
    // description.
    target.mGoSetting = Utils.findRequiredViewAsType(source, R.id.go_setting, "field 'mGoSetting'", TextView.class);
    target.mOtherSetting = Utils.findRequiredViewAsType(source, R.id.other_setting, "field 'mOtherSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoSetting = null;
    target.mOtherSetting = null;
  }
}
