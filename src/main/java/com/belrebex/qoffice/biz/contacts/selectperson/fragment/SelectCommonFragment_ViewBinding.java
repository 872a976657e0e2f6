/*
 * Binds SelectCommonFragment's recyclerView and waterView from the inflated view by id, and unbind
 * clears them again.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ChatBgView;
import com.belrebex.sdcy.R;

public class SelectCommonFragment_ViewBinding implements Unbinder {
  private SelectCommonFragment target;

  public SelectCommonFragment_ViewBinding(SelectCommonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view there has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.waterView = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'waterView'", ChatBgView.class);
  }

  @Override
  public void unbind() {
    SelectCommonFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.waterView = null;
  }
}
