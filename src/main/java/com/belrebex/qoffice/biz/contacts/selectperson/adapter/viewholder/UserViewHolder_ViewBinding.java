/*
 * Ties UserViewHolder's seven view fields to its item layout after the base binding has run.
 * unbind clears them before handing off to the base.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class UserViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private UserViewHolder target;

  public UserViewHolder_ViewBinding(UserViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs, and the message names
    // the field. The layout must hold all seven views.
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.badgeImg = Utils.findRequiredViewAsType(source, R.id.badge_img, "field 'badgeImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCb = null;
    target.avatarView = null;
    target.badgeImg = null;
    target.nameTv = null;
    target.titleTv = null;
    target.statusTv = null;
    target.userLayout = null;

    // The base's fields are released last.
    super.unbind();
  }
}
