/*
 * Binds the view fields of a VoteCenterAdapter.ViewHolder and later clears them. The constructor
 * looks up each required child of the row view by id and assigns it to the matching holder field,
 * casting it where a specific type is needed. unbind nulls those fields and drops its own holder
 * reference, so it must be called at most once.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class VoteCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteCenterAdapter.ViewHolder target;

  /**
   * Each lookup throws if source has no view with that id, naming the quoted field in the message.
   * The title lookup uses the library's R.id.title, not the app's.
   */
  public VoteCenterAdapter$ViewHolder_ViewBinding(VoteCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.readStatus = Utils.findRequiredViewAsType(source, R.id.read_status, "field 'readStatus'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.haveVote = Utils.findRequiredViewAsType(source, R.id.have_vote, "field 'haveVote'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    // historyLayout and header are kept as plain View, so they are found without a cast.
    target.historyLayout = Utils.findRequiredView(source, R.id.see_history_layout, "field 'historyLayout'");
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
  }

  @Override
  public void unbind() {
    VoteCenterAdapter.ViewHolder target = this.target;
    // The holder reference is cleared just below, so a second unbind call lands here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readStatus = null;
    target.title = null;
    target.haveVote = null;
    target.name = null;
    target.endTime = null;
    target.status = null;
    target.avatar = null;
    target.historyLayout = null;
    target.header = null;
  }
}
