/*
 * Binds ReportDetailActivity's five view fields and its three click handlers, and undoes both in
 * unbind. Each click target is kept in its own field so unbind can remove its listener after the
 * activity's fields are nulled. Listeners are ButterKnife's DebouncingOnClickListener, which
 * filters rapid repeat clicks before calling the activity.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
	private ReportDetailActivity target;

	private View viewFiComment;

	private View viewRightTv;

	private View viewCommentPublish;

	public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
		this.target = target;

		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mListView'", RecyclerView.class);
		View view;
		// fi_comment is both a field and a click target, so it is found once, cast for the field,
		// and the same view gets the listener.
		view = Utils.findRequiredView(source, R.id.fi_comment, "field 'mFiComment' and method 'setPosition'");
		target.mFiComment = Utils.castView(view, R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
		viewFiComment = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.setPosition();
			}
		});
		target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
		target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAvatarImageView'", AvatarImageView.class);
		// right_tv and tv_comment_publish have handlers only, so they are looked up without a cast
		// and kept just for unbind.
		view = Utils.findRequiredView(source, R.id.right_tv, "method 'originalForm'");
		viewRightTv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The clicked view is passed through to originalForm, while setPosition above
				// takes no argument.
				target.originalForm(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_comment_publish, "method 'addComment'");
		viewCommentPublish = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.addComment(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		ReportDetailActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mListView = null;
		target.mFiComment = null;
		target.mTvCount = null;
		target.mAvatarImageView = null;

		// Listeners are removed so the views no longer call into the activity after unbind.
		viewFiComment.setOnClickListener(null);
		viewFiComment = null;
		viewRightTv.setOnClickListener(null);
		viewRightTv = null;
		viewCommentPublish.setOnClickListener(null);
		viewCommentPublish = null;
	}
}
