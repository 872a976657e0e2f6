/*
 * Looks up the audio row's record view by id and stores it in the holder's recordView, on top of
 * the header views bound by the parent binding; unbind clears it and then the header fields.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.sdcy.R;

public class MultiMsgAdapter$AudioViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding
{
  private MultiMsgAdapter.AudioViewHolder holder2;

  public MultiMsgAdapter$AudioViewHolder_ViewBinding(MultiMsgAdapter.AudioViewHolder holder2, View source)
  {
    super(holder2, source);

    this.holder2 = holder2;

    holder2.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", ChatPlayView.class);
  }

  @Override
  public void unbind()
  {
    MultiMsgAdapter.AudioViewHolder holder2 = this.holder2;
    // A second unbind call throws here, before the parent's own check is reached.
    if (holder2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder2 = null;

    holder2.recordView = null;

    super.unbind();
  }
}
