/*
 * Assigns the grid RecyclerView of AddedCustomHolder from its item view and nulls it on unbind.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.editcustomholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AddedCustomHolder_ViewBinding implements Unbinder {
  private AddedCustomHolder target;

  public AddedCustomHolder_ViewBinding(AddedCustomHolder target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddedCustomHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
