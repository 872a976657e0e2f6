/*
 * Binds TopicFragment's list and empty view from the inflated layout and nulls them in unbind,
 * which throws if run a second time.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mListView'", AutoLoadRecyclerView.class);
    // The empty view is kept as a plain View, so no type cast is checked.
    target.mEmptyView = Utils.findRequiredView(source, R.id.sev_empty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
  }
}
