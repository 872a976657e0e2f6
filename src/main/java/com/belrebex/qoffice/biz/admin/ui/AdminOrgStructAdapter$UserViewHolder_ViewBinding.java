/*
 * Binds the six views of a user row onto the holder's fields, each found by id in the row's
 * layout. unbind nulls them so the holder no longer keeps the views.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class AdminOrgStructAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private AdminOrgStructAdapter.UserViewHolder target;

  public AdminOrgStructAdapter$UserViewHolder_ViewBinding(AdminOrgStructAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the source view or the view is not of the
    // requested class. A layout that drifts from these ids therefore fails when the holder is
    // built.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'name'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // line is taken as a plain View, so no class check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdminOrgStructAdapter.UserViewHolder target = this.target;
    // target doubles as the bound flag. It is null after the first unbind, so a repeated call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.editTv = null;
    target.name = null;
    target.tvSubTitle = null;
    target.line = null;
    target.itemLayout = null;
  }
}
