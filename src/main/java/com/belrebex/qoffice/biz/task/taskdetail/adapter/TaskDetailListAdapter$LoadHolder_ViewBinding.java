/*
 * Attaches the footer row's progress bar and load-more text to their holder fields by id. unbind
 * releases both once and throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TaskDetailListAdapter$LoadHolder_ViewBinding implements Unbinder {
	private TaskDetailListAdapter.LoadHolder target;

	public TaskDetailListAdapter$LoadHolder_ViewBinding(TaskDetailListAdapter.LoadHolder target, View source) {
		this.target = target;

		// Fails at bind time if the footer layout lacks either id or holds a different view type
		// there.
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
		target.mTextView = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'mTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		TaskDetailListAdapter.LoadHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mProgressBar = null;
		target.mTextView = null;
	}
}
