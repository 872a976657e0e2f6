/*
 * Points ImpressionActivity's impressionList field at the LabelView with id impression_list inside
 * the given root view, and clears that field again on unbind.
 */
package com.belrebex.qoffice.biz.impression;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ImpressionActivity_ViewBinding implements Unbinder {
  private ImpressionActivity target;

  public ImpressionActivity_ViewBinding(ImpressionActivity target, View source) {
    this.target = target;

    target.impressionList = Utils.findRequiredViewAsType(source, R.id.impression_list, "field 'impressionList'", LabelView.class);
  }

  @Override
  public void unbind() {
    ImpressionActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impressionList = null;
  }
}
