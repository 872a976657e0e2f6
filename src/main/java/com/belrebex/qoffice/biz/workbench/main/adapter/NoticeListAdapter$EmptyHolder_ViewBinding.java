/*
 * Binds the month text view of a NoticeListAdapter.EmptyHolder from its row view and nulls it
 * again on unbind.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NoticeListAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.EmptyHolder target;

  public NoticeListAdapter$EmptyHolder_ViewBinding(NoticeListAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListAdapter.EmptyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMonth = null;
  }
}
