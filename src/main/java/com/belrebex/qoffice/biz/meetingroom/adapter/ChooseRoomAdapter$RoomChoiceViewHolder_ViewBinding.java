/*
 * Binds the fifteen view fields of a ChooseRoomAdapter room-row holder to the views inside its row
 * layout, and clears them again. The holder constructor calls ButterKnife.bind(this, view), and
 * ButterKnife ends up in this constructor with that holder and view. unbind can run once; after
 * it, the holder's fields are null and this binding no longer holds the holder.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ChooseRoomAdapter$RoomChoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ChooseRoomAdapter.RoomChoiceViewHolder target;

  public ChooseRoomAdapter$RoomChoiceViewHolder_ViewBinding(ChooseRoomAdapter.RoomChoiceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree by id. If the view is missing or is not the given
    // class, it fails with an exception naming the field, so the layout and the holder must agree
    // on every id.
    target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    target.seatTv = Utils.findRequiredViewAsType(source, R.id.seat_tv, "field 'seatTv'", TextView.class);
    target.seatLayout = Utils.findRequiredViewAsType(source, R.id.seat_layout, "field 'seatLayout'", LinearLayout.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'deviceTv'", TextView.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", LinearLayout.class);
    target.memoTv = Utils.findRequiredViewAsType(source, R.id.memo_tv, "field 'memoTv'", TextView.class);
    target.memoLayout = Utils.findRequiredViewAsType(source, R.id.memo_layout, "field 'memoLayout'", LinearLayout.class);
    target.memberArrowFi = Utils.findRequiredViewAsType(source, R.id.member_arrow_fi, "field 'memberArrowFi'", FontIcon.class);
    // dividerView and approveTv are declared as plain View, so only their presence is checked, not
    // their class.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.approveTv = Utils.findRequiredView(source, R.id.approve_tv, "field 'approveTv'");
  }

  @Override
  public void unbind() {
    ChooseRoomAdapter.RoomChoiceViewHolder target = this.target;
    // A second call throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.checkFi = null;
    target.roomNameTv = null;
    target.orderTimeTv = null;
    target.orderTimeLayout = null;
    target.locationTv = null;
    target.locationLayout = null;
    target.seatTv = null;
    target.seatLayout = null;
    target.deviceTv = null;
    target.deviceLayout = null;
    target.memoTv = null;
    target.memoLayout = null;
    target.memberArrowFi = null;
    target.dividerView = null;
    target.approveTv = null;
  }
}
