/*
 * Fills the shared header fields of a message row (avatar, name and time) from the item view and
 * clears them again on unbind. Each per-row binding extends this one and calls its constructor
 * first, so the header views are bound before the row's own.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class MultiMsgAdapter$CommonViewHolder_ViewBinding implements Unbinder
{
  private MultiMsgAdapter.CommonViewHolder holder;

  public MultiMsgAdapter$CommonViewHolder_ViewBinding(MultiMsgAdapter.CommonViewHolder holder, View source)
  {
    this.holder = holder;

    // Each lookup throws if the layout lacks the id or the view has another type, so every row
    // layout must contain these three ids.
    holder.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    holder.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind()
  {
    MultiMsgAdapter.CommonViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.avatarView = null;
    holder.nameTv = null;
    holder.timeTv = null;
  }
}
