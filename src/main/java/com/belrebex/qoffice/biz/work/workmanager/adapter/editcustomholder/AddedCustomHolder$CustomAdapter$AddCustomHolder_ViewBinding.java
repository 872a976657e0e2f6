/*
 * Assigns the add tile's root view to AddCustomHolder in the edit grid adapter, and sets it back
 * to null on unbind.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.editcustomholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AddedCustomHolder$CustomAdapter$AddCustomHolder_ViewBinding implements Unbinder {
  private AddedCustomHolder.CustomAdapter.AddCustomHolder target;

  public AddedCustomHolder$CustomAdapter$AddCustomHolder_ViewBinding(
      AddedCustomHolder.CustomAdapter.AddCustomHolder target, View source) {
    this.target = target;

    target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
  }

  @Override
  public void unbind() {
    AddedCustomHolder.CustomAdapter.AddCustomHolder target = this.target;
    // Target is cleared before the fields, so a second unbind throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
  }
}
