/*
 * Connects a MemberViewHolder to its row by storing four required views (avatar, state label, name
 * label and delete icon) in the holder's fields, and clears them again in unbind.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.businesscall.R;

public class OrderPhoneMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private OrderPhoneMemberAdapter.MemberViewHolder target;

  public OrderPhoneMemberAdapter$MemberViewHolder_ViewBinding(
      OrderPhoneMemberAdapter.MemberViewHolder target, View source) {
    this.target = target;

    // All four fields must be set here, since the holder's constructor hides stateTv and deleteIv
    // and attaches the avatar click listener right after binding.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPhoneMemberAdapter.MemberViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.stateTv = null;
    target.nameTv = null;
    target.deleteIv = null;
  }
}
