/*
 * Finds the holder's room-name text, device tag layout and approval container in the item view and
 * assigns them to the holder's fields. The holder's constructor does this binding once, and unbind
 * nulls the fields again and may run only once.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.sdcy.R;

public class RoomApproveAdapter$MViewHolder_ViewBinding implements Unbinder {
  private RoomApproveAdapter.MViewHolder target;

  public RoomApproveAdapter$MViewHolder_ViewBinding(RoomApproveAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
    target.approveLayout = Utils.findRequiredViewAsType(source, R.id.approve_layout, "field 'approveLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomApproveAdapter.MViewHolder target = this.target;
    // A second unbind fails here instead of nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomNameTv = null;
    target.deviceList = null;
    target.approveLayout = null;
  }
}
