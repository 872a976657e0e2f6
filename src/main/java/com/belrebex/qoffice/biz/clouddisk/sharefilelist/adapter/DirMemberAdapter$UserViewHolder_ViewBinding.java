/*
 * Fills the seven view fields of DirMemberAdapter.UserViewHolder from a member row's layout and
 * empties them again on unbind. The constructor resolves every id against source and fails at once
 * when one is missing. unbind nulls the stored holder first, so calling it twice throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class DirMemberAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private DirMemberAdapter.UserViewHolder target;

  public DirMemberAdapter$UserViewHolder_ViewBinding(DirMemberAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    // Only avatar, nametv and checkBox are cast to their declared types; the other four stay plain
    // View references, so the layout may use any view class for them.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.nametv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametv'", TextView.class);
    target.roleTv = Utils.findRequiredView(source, R.id.role_tv, "field 'roleTv'");
    target.changeRoleBtn = Utils.findRequiredView(source, R.id.change_role, "field 'changeRoleBtn'");
    target.sysAdminTv = Utils.findRequiredView(source, R.id.tv_system, "field 'sysAdminTv'");
    target.deptIcon = Utils.findRequiredView(source, R.id.dept_icon, "field 'deptIcon'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DirMemberAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views even while the holder object
    // itself is still referenced.
    target.avatar = null;
    target.nametv = null;
    target.roleTv = null;
    target.changeRoleBtn = null;
    target.sysAdminTv = null;
    target.deptIcon = null;
    target.checkBox = null;
  }
}
