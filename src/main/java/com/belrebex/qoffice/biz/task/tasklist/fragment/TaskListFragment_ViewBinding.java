/*
 * Looks up TaskListFragment's taskList and emptyview in the inflated view by id, failing if either
 * is missing or of another type, and nulls both again in unbind.
 */
package com.belrebex.qoffice.biz.task.tasklist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    target.taskList = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'taskList'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", StandardEmptyView.class);
  }

  @Override
  public void unbind() {
    TaskListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskList = null;
    target.emptyview = null;
  }
}
