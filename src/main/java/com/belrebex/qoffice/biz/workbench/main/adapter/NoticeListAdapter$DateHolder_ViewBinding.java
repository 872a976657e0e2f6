/*
 * Binds the date text view and the divider of a NoticeListAdapter.DateHolder from its row view,
 * and clears both on unbind, which throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NoticeListAdapter$DateHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.DateHolder target;

  public NoticeListAdapter$DateHolder_ViewBinding(NoticeListAdapter.DateHolder target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The divider is looked up as a plain View, so no cast to a narrower type is made.
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    NoticeListAdapter.DateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mDivider = null;
  }
}
