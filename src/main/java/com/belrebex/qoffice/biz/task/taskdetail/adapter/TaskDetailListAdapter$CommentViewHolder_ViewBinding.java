/*
 * Binds and releases the view fields of a comment row holder. The constructor looks up each
 * required view by id in the inflated row and casts it to the field's type, failing if a view is
 * absent or of another type. unbind clears the stored holder and every field, and may run only
 * once per binding.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.sdcy.R;

public class TaskDetailListAdapter$CommentViewHolder_ViewBinding implements Unbinder {
	private TaskDetailListAdapter.CommentViewHolder target;

	public TaskDetailListAdapter$CommentViewHolder_ViewBinding(TaskDetailListAdapter.CommentViewHolder target, View source) {
		this.target = target;

		// The quoted field name is used only in the error message, so a layout missing one of
		// these ids fails here at bind time rather than later with a null view.
		target.mIvSenderAvatar = Utils.findRequiredViewAsType(source, R.id.iv_sender_avatar, "field 'mIvSenderAvatar'", AvatarImageView.class);
		target.mTvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'mTvSenderName'", TextView.class);
		target.mTvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'mTvReplay'", TextView.class);
		target.mTvToUserName = Utils.findRequiredViewAsType(source, R.id.tv_to_user_name, "field 'mTvToUserName'", TextView.class);
		target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
		target.mFiComment = Utils.findRequiredViewAsType(source, R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
		target.mFiDelete = Utils.findRequiredViewAsType(source, R.id.fi_delete, "field 'mFiDelete'", FontIcon.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
		target.mLlFileContainer = Utils.findRequiredViewAsType(source, R.id.ll_file_container, "field 'mLlFileContainer'", LinearLayout.class);
		target.mFlPicList = Utils.findRequiredViewAsType(source, R.id.fl_pic_list, "field 'mFlPicList'", FlowLayout.class);
	}

	@Override
	public void unbind() {
		TaskDetailListAdapter.CommentViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The holder reference is cleared before its fields, so a second unbind hits the check
		// above and throws instead of silently doing nothing.
		this.target = null;

		target.mIvSenderAvatar = null;
		target.mTvSenderName = null;
		target.mTvReplay = null;
		target.mTvToUserName = null;
		target.mTvSendTime = null;
		target.mFiComment = null;
		target.mFiDelete = null;
		target.mTvContent = null;
		target.mLlFileContainer = null;
		target.mFlPicList = null;
	}
}
