/*
 * Fills the five view fields of a ReceiveHeaderViewHolder from the header row when constructed,
 * including best_num_tv, which the send header does not look up. unbind nulls the fields again,
 * and a second unbind throws IllegalStateException because target is by then null.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class PacketRecordsAdapter$ReceiveHeaderViewHolder_ViewBinding implements Unbinder {
  private PacketRecordsAdapter.ReceiveHeaderViewHolder target;

  public PacketRecordsAdapter$ReceiveHeaderViewHolder_ViewBinding(
      PacketRecordsAdapter.ReceiveHeaderViewHolder target, View source) {
    this.target = target;

    // avatar_view must resolve to an AvatarImageView because bindReceiveHeader calls
    // setAvatarByUser on it, and a view of another type fails the check here.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.bestNumTv = Utils.findRequiredViewAsType(source, R.id.best_num_tv, "field 'bestNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PacketRecordsAdapter.ReceiveHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.totalTv = null;
    target.numTv = null;
    target.bestNumTv = null;
  }
}
