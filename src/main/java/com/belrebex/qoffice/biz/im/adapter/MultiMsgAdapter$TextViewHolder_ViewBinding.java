/*
 * Binds the text row's content view after the parent binding has filled the header, and clears
 * both on unbind, own field first.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MultiMsgAdapter$TextViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding
{
  private MultiMsgAdapter.TextViewHolder holder6;

  public MultiMsgAdapter$TextViewHolder_ViewBinding(MultiMsgAdapter.TextViewHolder holder6, View source)
  {
    super(holder6, source);

    this.holder6 = holder6;

    holder6.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind()
  {
    MultiMsgAdapter.TextViewHolder holder6 = this.holder6;
    // After the first unbind holder6 is null, so a repeat call throws here.
    if (holder6 == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder6 = null;

    holder6.contentTv = null;

    super.unbind();
  }
}
