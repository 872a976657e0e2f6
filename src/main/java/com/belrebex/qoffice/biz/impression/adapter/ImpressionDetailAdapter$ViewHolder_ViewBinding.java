/*
 * Attaches a user row's avatar, name and time views to a ViewHolder by their ids. ButterKnife's
 * Utils throws if any required view is missing or has the wrong type. unbind sets all three fields
 * and the stored target to null, so it can succeed only once.
 */
package com.belrebex.qoffice.biz.impression.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class ImpressionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImpressionDetailAdapter.ViewHolder target;

  public ImpressionDetailAdapter$ViewHolder_ViewBinding(ImpressionDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the row layout lacks this id or the
    // view is not an AvatarImageView.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ImpressionDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.timeTv = null;
  }
}
