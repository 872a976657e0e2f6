/*
 * Fills AreaHolder's two view fields from an inflated item view and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.open.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AreaAdapter$AreaHolder_ViewBinding implements Unbinder {
  private AreaAdapter.AreaHolder holder;

  public AreaAdapter$AreaHolder_ViewBinding(AreaAdapter.AreaHolder holder, View view) {
    this.holder = holder;

    // Each required lookup throws if the id is missing from the item layout, naming the field in
    // the message.
    holder.txtAreaName = Utils.findRequiredViewAsType(view, R.id.txt_area_name, "field 'txtAreaName'", TextView.class);
    holder.container = Utils.findRequiredView(view, R.id.rl_container, "field 'container'");
  }

  @Override
  public void unbind() {
    AreaAdapter.AreaHolder holder = this.holder;
    // A second unbind fails immediately instead of doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.txtAreaName = null;
    holder.container = null;
  }
}
