/*
 * Extends the common binding for NormalViewHolder: the parent constructor binds the shared fields
 * first, and then the group avatar is looked up by id.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.sdcy.R;

public class MyGroupAdapter$NormalViewHolder_ViewBinding extends MyGroupAdapter$CommonViewHolder_ViewBinding {
  private MyGroupAdapter.NormalViewHolder target;

  public MyGroupAdapter$NormalViewHolder_ViewBinding(MyGroupAdapter.NormalViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.groupAvatarItemView = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatarItemView'", GroupAvatarItemView.class);
  }

  @Override
  public void unbind() {
    // Its own target field is cleared before the parent's unbind runs, so each level checks its
    // own guard against a second unbind.
    MyGroupAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAvatarItemView = null;

    super.unbind();
  }
}
