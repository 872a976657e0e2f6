/*
 * Binds the header row's single text view to a HeaderViewHolder. The constructor finds
 * impression_tv in the inflated row and stores it on the holder, and unbind clears that field so
 * the holder no longer refers to the view.
 */
package com.belrebex.qoffice.biz.impression.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ImpressionDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ImpressionDetailAdapter.HeaderViewHolder target;

  public ImpressionDetailAdapter$HeaderViewHolder_ViewBinding(ImpressionDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.impressionTv = Utils.findRequiredViewAsType(source, R.id.impression_tv, "field 'impressionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ImpressionDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impressionTv = null;
  }
}
