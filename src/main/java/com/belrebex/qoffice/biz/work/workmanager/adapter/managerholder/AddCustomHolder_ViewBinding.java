/*
 * Assigns the add container of the manager-list AddCustomHolder as a plain View with no type cast,
 * and nulls it on unbind.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AddCustomHolder_ViewBinding implements Unbinder {
  private AddCustomHolder target;

  public AddCustomHolder_ViewBinding(AddCustomHolder target, View source) {
    this.target = target;

    target.mLlAddContainer = Utils.findRequiredView(source, R.id.ll_add_container, "field 'mLlAddContainer'");
  }

  @Override
  public void unbind() {
    AddCustomHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAddContainer = null;
  }
}
