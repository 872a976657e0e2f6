/*
 * Binds the form's views into the fragment's fields and clears them again. The constructor looks
 * up each view by id in the inflated layout, and unbind nulls the same fields once the fragment
 * drops its view. ButterKnife.bind finds this class by its name suffix, and the fragment calls
 * unbind in onDestroyView.
 */
package com.belrebex.mail.activity.setup.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.mail.R;

public class MailSettingFragment_ViewBinding implements Unbinder {
  private MailSettingFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or its view has another
   * type, naming the quoted field in the message, so every field is non-null after binding.
   */
  public MailSettingFragment_ViewBinding(MailSettingFragment target, View source) {
    this.target = target;

    target.addressEditView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressEditView'", EditText.class);
    target.receiveServerEditView = Utils.findRequiredViewAsType(source, R.id.receive_server, "field 'receiveServerEditView'", EditText.class);
    target.receiveUserNameEditView = Utils.findRequiredViewAsType(source, R.id.receive_user_name, "field 'receiveUserNameEditView'", EditText.class);
    target.receivePasswordEditView = Utils.findRequiredViewAsType(source, R.id.receive_password, "field 'receivePasswordEditView'", EditText.class);
    target.receivePortEditView = Utils.findRequiredViewAsType(source, R.id.receive_port, "field 'receivePortEditView'", EditText.class);
    target.receiveSslBtn = Utils.findRequiredViewAsType(source, R.id.receive_ssl, "field 'receiveSslBtn'", SwitchButton.class);
    target.sendServerEditView = Utils.findRequiredViewAsType(source, R.id.send_server, "field 'sendServerEditView'", EditText.class);
    target.sendUserNameEditView = Utils.findRequiredViewAsType(source, R.id.send_user_name, "field 'sendUserNameEditView'", EditText.class);
    target.sendPasswordEditView = Utils.findRequiredViewAsType(source, R.id.send_password, "field 'sendPasswordEditView'", EditText.class);
    target.sendPortEditView = Utils.findRequiredViewAsType(source, R.id.send_port, "field 'sendPortEditView'", EditText.class);
    target.sendSslBtn = Utils.findRequiredViewAsType(source, R.id.send_ssl, "field 'sendSslBtn'", SwitchButton.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeView'", TextView.class);
  }

  @Override
  public void unbind() {
    MailSettingFragment target = this.target;
    // The target is cleared first, so a second call throws IllegalStateException rather than
    // nulling the fields again; afterwards any use of the fragment's view fields sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEditView = null;
    target.receiveServerEditView = null;
    target.receiveUserNameEditView = null;
    target.receivePasswordEditView = null;
    target.receivePortEditView = null;
    target.receiveSslBtn = null;
    target.sendServerEditView = null;
    target.sendUserNameEditView = null;
    target.sendPasswordEditView = null;
    target.sendPortEditView = null;
    target.sendSslBtn = null;
    target.typeView = null;
  }
}
