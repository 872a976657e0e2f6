/*
 * Fills the view fields of a MeetingRoomAdminAdapter.ViewHolder from an inflated admin row, and
 * nulls them again on unbind. The constructor does all the lookups, and each binding can be
 * unbound once only.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class MeetingRoomAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and null afterwards marks the binding as
   * already cleared.
   */
  private MeetingRoomAdminAdapter.ViewHolder target;

  public MeetingRoomAdminAdapter$ViewHolder_ViewBinding(MeetingRoomAdminAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all eight ids, with compatible view
    // types for the typed ones. Otherwise construction fails with an error naming the field.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'nameTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgBadge = Utils.findRequiredViewAsType(source, R.id.img_badge, "field 'imgBadge'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingRoomAdminAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.nameTv = null;
    target.deleteBtn = null;
    target.line = null;
    target.imgBadge = null;
    target.itemLayout = null;
    target.headerLayout = null;
    target.mTvDesc = null;
  }
}
