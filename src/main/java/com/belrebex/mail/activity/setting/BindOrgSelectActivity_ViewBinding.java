/*
 * Looks up the required list and title views of BindOrgSelectActivity by id and type and assigns
 * them to its fields, then nulls those fields in unbind. A missing or wrongly typed view throws
 * during binding, and a second unbind throws IllegalStateException.
 */
package com.belrebex.mail.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class BindOrgSelectActivity_ViewBinding implements Unbinder {
  private BindOrgSelectActivity target;

  public BindOrgSelectActivity_ViewBinding(BindOrgSelectActivity target, View source) {
    this.target = target;

    target.select_list = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'select_list'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BindOrgSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_list = null;
    target.title = null;
  }
}
