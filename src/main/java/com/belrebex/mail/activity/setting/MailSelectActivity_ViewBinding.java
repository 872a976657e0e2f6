/*
 * Binds MailSelectActivity's select_list and title fields to their views in the source layout,
 * throwing if either id is missing or has the wrong type, and clears both fields again on unbind.
 */
package com.belrebex.mail.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class MailSelectActivity_ViewBinding implements Unbinder {
  private MailSelectActivity target;

  public MailSelectActivity_ViewBinding(MailSelectActivity target, View source) {
    this.target = target;

    target.select_list = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'select_list'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MailSelectActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_list = null;
    target.title = null;
  }
}
