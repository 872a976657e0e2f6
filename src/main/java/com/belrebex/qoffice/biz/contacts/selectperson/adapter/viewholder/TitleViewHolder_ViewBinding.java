/*
 * Attaches TitleViewHolder's text field to title_tv in its layout and nulls it on unbind.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TitleViewHolder_ViewBinding implements Unbinder {
  private TitleViewHolder target;

  public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
    this.target = target;

    // Throws at construction if title_tv is absent or is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleViewHolder target = this.target;
    // A repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
