/*
 * Binds the seven view fields of NewMsgSettingActivity from a source view: the three switches, the
 * time row and its label, and the two time pickers. It clears them all on unbind.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.timepicker.TimePicker;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.sdcy.R;

public class NewMsgSettingActivity_ViewBinding implements Unbinder {
  private NewMsgSettingActivity target;

  public NewMsgSettingActivity_ViewBinding(NewMsgSettingActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, throws an exception
    // naming the field, so the source view must contain all seven views.
    target.btnNewMsgAlert = Utils.findRequiredViewAsType(source, R.id.switch_btn_new_msg_receive, "field 'btnNewMsgAlert'", SwitchButton.class);
    target.btnNewMsgDetail = Utils.findRequiredViewAsType(source, R.id.switch_btn_new_msg_detail, "field 'btnNewMsgDetail'", SwitchButton.class);
    target.mScheduleNotifySbtn = Utils.findRequiredViewAsType(source, R.id.schedule_notify_switch, "field 'mScheduleNotifySbtn'", SwitchButton.class);
    target.mScheduleTimeLayout = Utils.findRequiredViewAsType(source, R.id.schedule_time_layout, "field 'mScheduleTimeLayout'", RelativeLayout.class);
    target.mNotifyTimeSelectDialog = Utils.findRequiredViewAsType(source, R.id.schedule_notify_time_select_dialog, "field 'mNotifyTimeSelectDialog'", ChooseType.class);
    target.mDebugNotifyTimeSelectDialog = Utils.findRequiredViewAsType(source, R.id.debug_schedule_notify_time_select_dialog, "field 'mDebugNotifyTimeSelectDialog'", TimePicker.class);
    target.mScheduleNotifyTimeTv = Utils.findRequiredViewAsType(source, R.id.schedule_notify_time, "field 'mScheduleNotifyTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMsgSettingActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call; after that each view
    // field is set to null, so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNewMsgAlert = null;
    target.btnNewMsgDetail = null;
    target.mScheduleNotifySbtn = null;
    target.mScheduleTimeLayout = null;
    target.mNotifyTimeSelectDialog = null;
    target.mDebugNotifyTimeSelectDialog = null;
    target.mScheduleNotifyTimeTv = null;
  }
}
