/*
 * Binds the four view fields of a ChooseRoomFoot to views under its root view and clears them
 * again. ChooseRoomFoot's constructor reaches it through ButterKnife.bind before any listener is
 * attached.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ChooseRoomFoot_ViewBinding implements Unbinder {
  private ChooseRoomFoot target;

  public ChooseRoomFoot_ViewBinding(ChooseRoomFoot target, View source) {
    this.target = target;

    // Each id must exist in the footer layout with the stated class, or the lookup fails with an
    // exception naming the field.
    target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", SmileEditText.class);
    target.deleteFi = Utils.findRequiredViewAsType(source, R.id.delete_fi, "field 'deleteFi'", FontIcon.class);
  }

  @Override
  public void unbind() {
    ChooseRoomFoot target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the footer with no references to its views.
    target.checkFi = null;
    target.checkLayout = null;
    target.addressEt = null;
    target.deleteFi = null;
  }
}
