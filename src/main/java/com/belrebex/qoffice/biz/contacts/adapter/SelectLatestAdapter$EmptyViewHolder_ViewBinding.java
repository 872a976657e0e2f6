/*
 * Connects the empty view field of SelectLatestAdapter.EmptyViewHolder to the view with id
 * emptyview, throwing if that view is missing, and clears the field on unbind.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class SelectLatestAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private SelectLatestAdapter.EmptyViewHolder target;

  public SelectLatestAdapter$EmptyViewHolder_ViewBinding(SelectLatestAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'commonEmptyView'", StandardEmptyView.class);
  }

  @Override
  public void unbind() {
    SelectLatestAdapter.EmptyViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEmptyView = null;
  }
}
