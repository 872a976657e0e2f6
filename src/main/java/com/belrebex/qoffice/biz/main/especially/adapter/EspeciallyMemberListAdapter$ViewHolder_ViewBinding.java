/*
 * Binds the adapter's row holder to its views and releases them again. The constructor looks up
 * each view by id in the inflated row and stores it in the holder's fields. unbind clears those
 * fields and the held target, so it may be called only once.
 */
package com.belrebex.qoffice.biz.main.especially.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class EspeciallyMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EspeciallyMemberListAdapter.ViewHolder target;

  public EspeciallyMemberListAdapter$ViewHolder_ViewBinding(
      EspeciallyMemberListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.item = Utils.findRequiredView(source, R.id.item_layout, "field 'item'");
  }

  @Override
  public void unbind() {
    EspeciallyMemberListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvTitle = null;
    target.line = null;
    target.item = null;
  }
}
