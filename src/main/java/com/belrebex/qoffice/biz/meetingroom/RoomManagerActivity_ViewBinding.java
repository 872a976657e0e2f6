/*
 * Binds RoomManagerActivity's single list field to the required room_list view, failing at bind
 * time if it is absent or not an AutoLoadRecyclerView. unbind nulls the field, and a second unbind
 * throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class RoomManagerActivity_ViewBinding implements Unbinder {
  private RoomManagerActivity target;

  public RoomManagerActivity_ViewBinding(RoomManagerActivity target, View source) {
    this.target = target;

    target.roomList = Utils.findRequiredViewAsType(source, R.id.room_list, "field 'roomList'", AutoLoadRecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomList = null;
  }
}
