/*
 * Binds MailSetting's title and addressListView fields to their TextView and ListView in the
 * source layout, failing with the quoted field name if either is absent, and nulls both fields on
 * the single permitted unbind.
 */
package com.belrebex.mail.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class MailSetting_ViewBinding implements Unbinder {
  private MailSetting target;

  public MailSetting_ViewBinding(MailSetting target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addressListView = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MailSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.addressListView = null;
  }
}
