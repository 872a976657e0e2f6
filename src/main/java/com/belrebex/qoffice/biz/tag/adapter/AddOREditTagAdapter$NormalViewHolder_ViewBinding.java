/*
 * Fills the avatar and title fields of a member row holder from its item view by id, and nulls
 * them on unbind. A row layout that lacks either id makes the binding fail when the holder is
 * created. The target reference is dropped on the first unbind, so calling unbind twice throws.
 */
package com.belrebex.qoffice.biz.tag.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class AddOREditTagAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private AddOREditTagAdapter.NormalViewHolder target;

  @UiThread
  public AddOREditTagAdapter$NormalViewHolder_ViewBinding(AddOREditTagAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOREditTagAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nameTv = null;
  }
}
