/*
 * Binds the views of one message row to the fields of CircleMessageAdapter.ViewHolder and clears
 * them again. The constructor looks up seven views by id in the inflated row and stores each on
 * the holder. unbind then nulls the same fields, so it must follow construction and run only once.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CircleMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which marks that the bindings were cleared.
   */
  private CircleMessageAdapter.ViewHolder target;

  public CircleMessageAdapter$ViewHolder_ViewBinding(CircleMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted field name is only used in that error message.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.likeFi = Utils.findRequiredViewAsType(source, R.id.like_fi, "field 'likeFi'", FontIcon.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.draweeView = Utils.findRequiredViewAsType(source, R.id.drawee_view, "field 'draweeView'", SimpleDraweeView.class);
    target.feedContentTv = Utils.findRequiredViewAsType(source, R.id.feed_content_tv, "field 'feedContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleMessageAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.likeFi = null;
    target.commentTv = null;
    target.timeTv = null;
    target.draweeView = null;
    target.feedContentTv = null;
  }
}
