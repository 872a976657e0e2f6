/*
 * Binds the four views of a shared-file row: the clickable root, the file icon, the name and the
 * path text. These sit on top of the header views from the parent binding, and unbind clears its
 * own fields first, then the parent's.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.sdcy.R;

public class MultiMsgAdapter$ShareFileViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding
{
  private MultiMsgAdapter.ShareFileViewHolder holder4;

  public MultiMsgAdapter$ShareFileViewHolder_ViewBinding(MultiMsgAdapter.ShareFileViewHolder holder4, View source)
  {
    super(holder4, source);

    this.holder4 = holder4;

    // root is looked up without a type check because the holder uses it only as a plain View, for
    // its click listener and tag.
    holder4.root = Utils.findRequiredView(source, R.id.message_receive_share_file, "field 'root'");
    holder4.icon = Utils.findRequiredViewAsType(source, R.id.chat_disk_icon, "field 'icon'", FileIcon.class);
    holder4.title = Utils.findRequiredViewAsType(source, R.id.chat_disk_name, "field 'title'", TextView.class);
    holder4.filePath = Utils.findRequiredViewAsType(source, R.id.file_path, "field 'filePath'", TextView.class);
  }

  @Override
  public void unbind()
  {
    MultiMsgAdapter.ShareFileViewHolder holder4 = this.holder4;
    if (holder4 == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder4 = null;

    holder4.root = null;
    holder4.icon = null;
    holder4.title = null;
    holder4.filePath = null;

    super.unbind();
  }
}
