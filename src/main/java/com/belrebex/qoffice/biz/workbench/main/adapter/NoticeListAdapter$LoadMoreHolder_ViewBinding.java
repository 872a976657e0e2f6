/*
 * Binds the load-more text view of a NoticeListAdapter.LoadMoreHolder from its row view and nulls
 * it again on unbind.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NoticeListAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.LoadMoreHolder target;

  public NoticeListAdapter$LoadMoreHolder_ViewBinding(NoticeListAdapter.LoadMoreHolder target, View source) {
    this.target = target;

    target.mTvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'mTvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListAdapter.LoadMoreHolder target = this.target;
    // Throws when called after a previous unbind, because target was set to null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoadMore = null;
  }
}
