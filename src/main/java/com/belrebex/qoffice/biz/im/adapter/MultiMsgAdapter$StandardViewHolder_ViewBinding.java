/*
 * Binds the six views of a generic card row: card avatar, file or image icon, font icon, title,
 * one content line and the clickable container. The parent binding runs first for the header
 * views, and unbind clears these six before delegating to it.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.sdcy.R;

public class MultiMsgAdapter$StandardViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding
{
  private MultiMsgAdapter.StandardViewHolder holder5;

  public MultiMsgAdapter$StandardViewHolder_ViewBinding(MultiMsgAdapter.StandardViewHolder holder5, View source)
  {
    super(holder5, source);

    this.holder5 = holder5;

    // avatar is a separate view from the header's avatarView; the card row shows it only for
    // personal card messages.
    holder5.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar'", AvatarImageView.class);
    holder5.picture = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'picture'", FileIcon.class);
    holder5.iconfont = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconfont'", FontIconWidget.class);
    // The title id is referenced through butterknife.R rather than the app's R class; the lookup
    // still needs a view with that id in the card layout.
    holder5.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    holder5.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    holder5.layout = Utils.findRequiredView(source, R.id.standard_layout, "field 'layout'");
  }

  @Override
  public void unbind()
  {
    MultiMsgAdapter.StandardViewHolder holder5 = this.holder5;
    if (holder5 == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder5 = null;

    holder5.avatar = null;
    holder5.picture = null;
    holder5.iconfont = null;
    holder5.title = null;
    holder5.content1 = null;
    holder5.layout = null;

    super.unbind();
  }
}
