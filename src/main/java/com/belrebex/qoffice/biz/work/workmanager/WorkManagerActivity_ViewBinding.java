/*
 * Binds the manager screen's list view to the activity's mRvList field and clears it on unbind,
 * which may run only once.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class WorkManagerActivity_ViewBinding implements Unbinder {
  private WorkManagerActivity target;

  public WorkManagerActivity_ViewBinding(WorkManagerActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rv_list view or that view is not a RecyclerView.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
