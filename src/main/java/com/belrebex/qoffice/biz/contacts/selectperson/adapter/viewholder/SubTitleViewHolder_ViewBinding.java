/*
 * Attaches SubTitleViewHolder's only text field to its layout view and nulls it on unbind.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SubTitleViewHolder_ViewBinding implements Unbinder {
  private SubTitleViewHolder target;

  public SubTitleViewHolder_ViewBinding(SubTitleViewHolder target, View source) {
    this.target = target;

    // Throws at construction if sub_title_tv is missing or is not a TextView.
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubTitleViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
  }
}
