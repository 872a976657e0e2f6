/*
 * Looks up the avatar, state label, name label and delete icon of a member row by id and assigns
 * them to the holder; each is required and must match its type or construction fails. unbind nulls
 * the stored target first, then clears the four fields, so calling it twice throws rather than
 * clearing again.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.businesscall.R;

public class PhoneSelectAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private PhoneSelectAdapter.MemberViewHolder target;

  @UiThread
  public PhoneSelectAdapter$MemberViewHolder_ViewBinding(PhoneSelectAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The delete icon's visibility is switched by the adapter's mode each time a member row is
    // bound.
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSelectAdapter.MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.stateTv = null;
    target.nameTv = null;
    target.deleteIv = null;
  }
}
