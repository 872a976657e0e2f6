/*
 * Binds the video row's thumbnail, the overlay mask, and the size and duration labels after the
 * parent binding has filled the header views; unbind clears these four before the parent clears
 * the header.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class MultiMsgAdapter$VedioViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding
{
  private MultiMsgAdapter.VedioViewHolder holder7;

  public MultiMsgAdapter$VedioViewHolder_ViewBinding(MultiMsgAdapter.VedioViewHolder holder7, View source)
  {
    super(holder7, source);

    this.holder7 = holder7;

    holder7.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.vedio_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // mask is found as a plain View because the holder only changes its visibility.
    holder7.mask = Utils.findRequiredView(source, R.id.vedio_image_mask, "field 'mask'");
    holder7.sizeView = Utils.findRequiredViewAsType(source, R.id.vedio_size, "field 'sizeView'", TextView.class);
    holder7.durationView = Utils.findRequiredViewAsType(source, R.id.vedio_duration, "field 'durationView'", TextView.class);
  }

  @Override
  public void unbind()
  {
    MultiMsgAdapter.VedioViewHolder holder7 = this.holder7;
    // The guard lets unbind run once; on a repeat call this check throws first, so the parent's
    // own guard is not reached.
    if (holder7 == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder7 = null;

    holder7.simpleDraweeView = null;
    holder7.mask = null;
    holder7.sizeView = null;
    holder7.durationView = null;

    super.unbind();
  }
}
