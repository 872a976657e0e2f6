/*
 * Looks up TaskViewHolder's task row and text view by id when built, and sets them back to null in
 * unbind.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TaskViewHolder_ViewBinding implements Unbinder {
    private TaskViewHolder target;

    /**
     * Each lookup throws if its view is absent from the inflated layout, and the message names the
     * field.
     */
    public TaskViewHolder_ViewBinding(TaskViewHolder taskViewHolder, View view) {
        this.target = taskViewHolder;
        taskViewHolder.linearTask = Utils.findRequiredView(view, R.id.linear_task, "field 'linearTask'");
        taskViewHolder.tvTask = Utils.findRequiredViewAsType(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskViewHolder taskViewHolder = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (taskViewHolder != null) {
            this.target = null;
            taskViewHolder.linearTask = null;
            taskViewHolder.tvTask = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
