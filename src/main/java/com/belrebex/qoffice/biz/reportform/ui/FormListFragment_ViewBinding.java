/*
 * Binds FormListFragment's list and empty views by id, throwing if either is missing from the
 * layout. unbind clears both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class FormListFragment_ViewBinding implements Unbinder {
  private FormListFragment target;

  public FormListFragment_ViewBinding(FormListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mListView'", AutoLoadRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.sev_empty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    FormListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
  }
}
