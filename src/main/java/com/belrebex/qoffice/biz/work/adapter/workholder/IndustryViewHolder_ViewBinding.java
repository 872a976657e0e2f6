/*
 * Looks up the card title and the shortcut list's RecyclerView by id into IndustryViewHolder and
 * fails if either is missing. unbind nulls the target first, then both fields, so a repeated
 * unbind throws instead of clearing twice.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class IndustryViewHolder_ViewBinding implements Unbinder {
  private IndustryViewHolder target;

  public IndustryViewHolder_ViewBinding(IndustryViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndustryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
  }
}
