/*
 * Connects the name, count, icon and checkbox fields of MyGroupAdapter.CommonViewHolder to views
 * found by id in the item view, and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MyGroupAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private MyGroupAdapter.CommonViewHolder target;

  public MyGroupAdapter$CommonViewHolder_ViewBinding(MyGroupAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the view is missing or has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.group_item_count, "field 'count'", TextView.class);
    target.departmentIcon = Utils.findRequiredViewAsType(source, R.id.group_item_icon, "field 'departmentIcon'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyGroupAdapter.CommonViewHolder target = this.target;
    // Unbinding twice throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
    target.departmentIcon = null;
    target.checkBox = null;
  }
}
