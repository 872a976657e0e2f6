/*
 * Binds the add-device header row's add_layout to HeaderViewHolder.addLayout and clears it on
 * unbind; a second unbind throws because the target is already null.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ManagerDevicesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ManagerDevicesAdapter.HeaderViewHolder target;

  public ManagerDevicesAdapter$HeaderViewHolder_ViewBinding(
      ManagerDevicesAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Fails immediately if the header layout has no add_layout LinearLayout.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerDevicesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
  }
}
