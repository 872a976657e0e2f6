/*
 * Binds and clears the divider views that all row holders share. Subclass bindings extend this
 * class, call this constructor first and call its unbind last.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;

import com.belrebex.sdcy.R;

public class BaseViewHolder_ViewBinding implements Unbinder {
  private BaseViewHolder target;

  public BaseViewHolder_ViewBinding(BaseViewHolder target, View source) {
    this.target = target;

    // Plain findViewById returns null when a layout lacks the id, and BaseViewHolder.bind checks
    // for that.
    target.bottomLine = source.findViewById(R.id.bottom_line);
    target.bottomSpace = source.findViewById(R.id.bottom_space);
  }

  @Override
  public void unbind() {
    BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLine = null;
    target.bottomSpace = null;
  }
}
