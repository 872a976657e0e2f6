/*
 * Binds TitleViewHolder's single title text view by id in the row view and clears it on unbind. A
 * repeated unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class VisibleRangeAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private VisibleRangeAdapter.TitleViewHolder target;

  public VisibleRangeAdapter$TitleViewHolder_ViewBinding(VisibleRangeAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain title_tv, or this throws.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VisibleRangeAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind throw.
    this.target = null;

    target.titleTv = null;
  }
}
