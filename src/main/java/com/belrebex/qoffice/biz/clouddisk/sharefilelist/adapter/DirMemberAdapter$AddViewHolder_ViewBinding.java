/*
 * Connects each view field of DirMemberAdapter.AddViewHolder to a child of the row's layout, and
 * later detaches them. The constructor looks up every id in the given source view and assigns the
 * result to the holder. unbind drops the holder reference before nulling those same fields, so the
 * binding can be cleared exactly once.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class DirMemberAdapter$AddViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DirMemberAdapter.AddViewHolder target;

  public DirMemberAdapter$AddViewHolder_ViewBinding(DirMemberAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the id is absent from source, and the
    // typed variant also casts to the given class. A layout lacking any of these ids therefore
    // fails here rather than later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addIcon = Utils.findRequiredView(source, R.id.add_icon, "field 'addIcon'");
    target.addLayout = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.nametv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametv'", TextView.class);
    target.roleTv = Utils.findRequiredView(source, R.id.role_tv, "field 'roleTv'");
    target.changeRoleBtn = Utils.findRequiredView(source, R.id.change_role, "field 'changeRoleBtn'");
    target.sysAdminTv = Utils.findRequiredView(source, R.id.tv_system, "field 'sysAdminTv'");
    target.deptIcon = Utils.findRequiredView(source, R.id.dept_icon, "field 'deptIcon'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.createUserItem = Utils.findRequiredView(source, R.id.create_user_item, "field 'createUserItem'");
  }

  @Override
  public void unbind() {
    DirMemberAdapter.AddViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.addIcon = null;
    target.addLayout = null;
    target.avatar = null;
    target.nametv = null;
    target.roleTv = null;
    target.changeRoleBtn = null;
    target.sysAdminTv = null;
    target.deptIcon = null;
    target.checkBox = null;
    target.createUserItem = null;
  }
}
