/*
 * Fills SmartCropperActivity's image view and three button fields by looking up each id in source
 * and checking that it exists with the field's type. No click listeners are attached. unbind nulls
 * all four fields, and throws IllegalStateException if the bindings have already been cleared.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SmartCropperActivity_ViewBinding implements Unbinder {
  private SmartCropperActivity target;

  public SmartCropperActivity_ViewBinding(SmartCropperActivity target, View source) {
    this.target = target;

    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
    target.mButton2 = Utils.findRequiredViewAsType(source, R.id.button_2, "field 'mButton2'", Button.class);
    target.button_3 = Utils.findRequiredViewAsType(source, R.id.button_3, "field 'button_3'", Button.class);
  }

  @Override
  public void unbind() {
    SmartCropperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShow = null;
    target.mButton = null;
    target.mButton2 = null;
    target.button_3 = null;
  }
}
