/*
 * Fills the six view fields of PacketDetailAdapter.ItemViewHolder from one inflated sub-packet
 * row, and unbind nulls them again. Every listed id must exist in the row layout, or the lookup
 * throws and names the missing field. unbind works only once: after it clears the target, a second
 * call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class PacketDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PacketDetailAdapter.ItemViewHolder target;

  public PacketDetailAdapter$ItemViewHolder_ViewBinding(PacketDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.descFi = Utils.findRequiredViewAsType(source, R.id.desc_fi, "field 'descFi'", FontIcon.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PacketDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what lets the null check above reject a repeated unbind.
    this.target = null;

    target.avatarView = null;
    target.titleTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.descFi = null;
    target.descTv = null;
  }
}
