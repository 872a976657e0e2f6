/*
 * Connects the checkbox, name and count fields of SelectLatestAdapter.NormalViewHolder to views
 * found by id in the item view, and clears them on unbind. A missing or wrongly typed view makes
 * the constructor throw with the quoted field name.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SelectLatestAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SelectLatestAdapter.NormalViewHolder target;

  public SelectLatestAdapter$NormalViewHolder_ViewBinding(SelectLatestAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.group_item_count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectLatestAdapter.NormalViewHolder target = this.target;
    // Calling unbind after the fields are cleared throws instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
    target.count = null;
  }
}
