/*
 * Connects the holder's title and grid fields to views in the item layout, and releases them again
 * on unbind.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FuliViewHolder_ViewBinding implements Unbinder {
  private FuliViewHolder target;

  public FuliViewHolder_ViewBinding(FuliViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.fuliList = Utils.findRequiredViewAsType(source, R.id.fuli_list, "field 'fuliList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FuliViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.fuliList = null;
  }
}
