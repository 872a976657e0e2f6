/*
 * Fills the four view fields of the add-row holder in EditDiskAdminActivity's adapter from the
 * inflated row. unbind() clears them so the holder no longer keeps the views.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EditDiskAdminActivity$UserAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private EditDiskAdminActivity.UserAdapter.AddViewHolder holder;

  public EditDiskAdminActivity$UserAdapter$AddViewHolder_ViewBinding(EditDiskAdminActivity.UserAdapter.AddViewHolder holder,
      View source) {
    this.holder = holder;
    holder.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    holder.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    holder.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    // addIcon is looked up without a type check, because the holder only needs it as a plain View
    // for visibility changes.
    holder.addIcon = Utils.findRequiredView(source, R.id.add_icon, "field 'addIcon'");
  }

  @Override
  public void unbind() {
    EditDiskAdminActivity.UserAdapter.AddViewHolder target = this.holder;
    // Calling unbind() twice throws, because the holder reference is already gone after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.titleTv = null;
    target.addLayout = null;
    target.checkBox = null;
    target.addIcon = null;
  }
}
