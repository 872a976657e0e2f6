/*
 * Fills the six view fields of the member-row holder in EditDiskAdminActivity's adapter from the
 * inflated row: avatar, name, role, role-change control, system-admin label and checkbox. Each
 * lookup fails at bind time if the id is missing, and the typed lookups also fail if the view has
 * another class. unbind() nulls all six fields.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class EditDiskAdminActivity$UserAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private EditDiskAdminActivity.UserAdapter.NormalViewHolder holder;

  public EditDiskAdminActivity$UserAdapter$NormalViewHolder_ViewBinding(EditDiskAdminActivity.UserAdapter.NormalViewHolder holder,
      View source) {
    this.holder = holder;
    holder.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    holder.nametv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametv'", TextView.class);
    // roleTv and changeRoleBtn are kept as plain Views, so any view class works for these two ids.
    holder.roleTv = Utils.findRequiredView(source, R.id.role_tv, "field 'roleTv'");
    holder.changeRoleBtn = Utils.findRequiredView(source, R.id.change_role, "field 'changeRoleBtn'");
    holder.sysAdminTv = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'sysAdminTv'", TextView.class);
    holder.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditDiskAdminActivity.UserAdapter.NormalViewHolder target = this.holder;
    // Guards against a second unbind() after the holder has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.avatar = null;
    target.nametv = null;
    target.roleTv = null;
    target.changeRoleBtn = null;
    target.sysAdminTv = null;
    target.checkBox = null;
  }
}
