/*
 * Binds EmptyHolder's emptyView to the R.id.empty_view child of source, and fails at construction
 * if that view is missing or of another type. unbind clears the field and throws on a second call.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class LoadMoreAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private LoadMoreAdapter.EmptyHolder target;

  public LoadMoreAdapter$EmptyHolder_ViewBinding(LoadMoreAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
  }

  @Override
  public void unbind() {
    LoadMoreAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
