/*
 * Fills the fifteen view fields of a MeetingRoomListAdapter.RoomItemViewHlder from an inflated
 * room row, and nulls them on unbind. The constructor runs every lookup once. Unbind clears the
 * holder reference before the fields, so a second call throws.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.meetingroom.view.RoomListTable;
import com.belrebex.sdcy.R;

public class MeetingRoomListAdapter$RoomItemViewHlder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, this field is the only record of whether the binding
   * is still live.
   */
  private MeetingRoomListAdapter.RoomItemViewHlder target;

  public MeetingRoomListAdapter$RoomItemViewHlder_ViewBinding(
      MeetingRoomListAdapter.RoomItemViewHlder target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all fifteen ids with compatible
    // view types. Otherwise construction fails with an error naming the field.
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.viewItem = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewItem'", RelativeLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.suspendIcon = Utils.findRequiredView(source, R.id.suspend_icon, "field 'suspendIcon'");
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.btnLayout = Utils.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.btnSuspend = Utils.findRequiredViewAsType(source, R.id.btn_suspend, "field 'btnSuspend'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The timeTable field is bound from the time_layout2 id, not from an id matching its name, so
    // renaming either side must keep the two paired.
    target.timeTable = Utils.findRequiredViewAsType(source, R.id.time_layout2, "field 'timeTable'", RoomListTable.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.devicesTv = Utils.findRequiredViewAsType(source, R.id.devices_tv, "field 'devicesTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingRoomListAdapter.RoomItemViewHlder target = this.target;
    // Guards against a double unbind by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // cleared.
    target.roomNameTv = null;
    target.remarkTv = null;
    target.viewItem = null;
    target.itemLayout = null;
    target.suspendIcon = null;
    target.deviceList = null;
    target.locationTv = null;
    target.btnLayout = null;
    target.btnEdit = null;
    target.btnSuspend = null;
    target.btnDel = null;
    target.statusTv = null;
    target.timeTable = null;
    target.sizeTv = null;
    target.devicesTv = null;
  }
}
