/*
 * Binds UserViewHolder's avatar, name text, role label, change-role button, system label,
 * department icon and check box by id in the row view. unbind nulls all seven. A missing id makes
 * the constructor throw, and a repeated unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class VisibleRangeAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private VisibleRangeAdapter.UserViewHolder target;

  public VisibleRangeAdapter$UserViewHolder_ViewBinding(VisibleRangeAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.nametv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametv'", TextView.class);
    // These four are looked up as plain View with no cast, so the layout can use any view class
    // for them.
    target.roleTv = Utils.findRequiredView(source, R.id.role_tv, "field 'roleTv'");
    target.changeRoleBtn = Utils.findRequiredView(source, R.id.change_role, "field 'changeRoleBtn'");
    target.sysAdminTv = Utils.findRequiredView(source, R.id.tv_system, "field 'sysAdminTv'");
    target.deptIcon = Utils.findRequiredView(source, R.id.dept_icon, "field 'deptIcon'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VisibleRangeAdapter.UserViewHolder target = this.target;
    // The target field doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nametv = null;
    target.roleTv = null;
    target.changeRoleBtn = null;
    target.sysAdminTv = null;
    target.deptIcon = null;
    target.checkBox = null;
  }
}
