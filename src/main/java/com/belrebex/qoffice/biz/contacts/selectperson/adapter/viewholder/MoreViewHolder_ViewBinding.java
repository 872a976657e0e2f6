/*
 * Binds the single title view of MoreViewHolder from the name id, which must exist as a TextView,
 * and clears it on unbind. It implements Unbinder directly because MoreViewHolder has no base
 * binding.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MoreViewHolder_ViewBinding implements Unbinder {
  private MoreViewHolder target;

  public MoreViewHolder_ViewBinding(MoreViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreViewHolder target = this.target;
    // Calling unbind a second time throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
