/*
 * Looks up a form list row's title, time and container views by id and assigns them to the holder;
 * unbind clears them and the stored holder.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FormListAdapter$FormHolder_ViewBinding implements Unbinder {
  private FormListAdapter.FormHolder target;

  public FormListAdapter$FormHolder_ViewBinding(FormListAdapter.FormHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.rl_container, "field 'mContainer'");
  }

  @Override
  public void unbind() {
    FormListAdapter.FormHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mContainer = null;
  }
}
