/*
 * Looks up the root FrameLayout of a StatusHolder by id on construction and clears it on unbind; a
 * second unbind throws, because the first call nulls target.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class StatusHolder_ViewBinding implements Unbinder {
  private StatusHolder target;

  public StatusHolder_ViewBinding(StatusHolder target, View source) {
    this.target = target;

    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StatusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlRoot = null;
  }
}
