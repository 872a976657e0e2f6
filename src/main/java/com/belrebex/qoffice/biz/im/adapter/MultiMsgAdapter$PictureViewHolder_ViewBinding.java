/*
 * Binds the image view of a picture row after the parent binding has filled the header views;
 * unbind nulls it and then lets the parent clear the header.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class MultiMsgAdapter$PictureViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding
{
  private MultiMsgAdapter.PictureViewHolder holder3;

  public MultiMsgAdapter$PictureViewHolder_ViewBinding(MultiMsgAdapter.PictureViewHolder holder3, View source)
  {
    super(holder3, source);

    this.holder3 = holder3;

    holder3.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind()
  {
    MultiMsgAdapter.PictureViewHolder holder3 = this.holder3;
    // Clearing holder3 first makes any later unbind throw here.
    if (holder3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder3 = null;

    holder3.simpleDraweeView = null;

    super.unbind();
  }
}
