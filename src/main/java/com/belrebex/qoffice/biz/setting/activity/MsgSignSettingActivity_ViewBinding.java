/*
 * Binds the three view fields of MsgSignSettingActivity from a source view and clears them again
 * on unbind.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class MsgSignSettingActivity_ViewBinding implements Unbinder {
  private MsgSignSettingActivity target;

  public MsgSignSettingActivity_ViewBinding(MsgSignSettingActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws an exception that
    // names the field.
    target.btnMsgSign = Utils.findRequiredViewAsType(source, R.id.switch_btn_msg_sign, "field 'btnMsgSign'", SwitchButton.class);
    target.etMsgSign = Utils.findRequiredViewAsType(source, R.id.etMsgSign, "field 'etMsgSign'", EditText.class);
    target.mySignContainer = Utils.findRequiredViewAsType(source, R.id.setting_msg_group_virtual_advance, "field 'mySignContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MsgSignSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMsgSign = null;
    target.etMsgSign = null;
    target.mySignContainer = null;
  }
}
