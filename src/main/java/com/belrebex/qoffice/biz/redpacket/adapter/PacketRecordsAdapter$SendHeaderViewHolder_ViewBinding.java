/*
 * Binds the four view fields of SendHeaderViewHolder by id and clears them in unbind. It does not
 * look up best_num_tv, so the send header row need not contain that id.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class PacketRecordsAdapter$SendHeaderViewHolder_ViewBinding implements Unbinder {
  private PacketRecordsAdapter.SendHeaderViewHolder target;

  public PacketRecordsAdapter$SendHeaderViewHolder_ViewBinding(
      PacketRecordsAdapter.SendHeaderViewHolder target, View source) {
    // Kept until unbind, where a null target means the bindings were already cleared and
    // IllegalStateException is thrown.
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PacketRecordsAdapter.SendHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.totalTv = null;
    target.numTv = null;
  }
}
