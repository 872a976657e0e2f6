/*
 * Renders a checkable member list: each row shows the user's avatar and name, plus a check box
 * that is ticked when the user's uid is a key of the selected-users map. The map is held by
 * reference, so changes the caller makes to it show on the next getView call.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;

public class SelectMemberAdapter extends BaseListAdapter<TaskUserVO> {
	/**
	 * Keyed by uid. It must be set before the first getView, because rows look it up directly.
	 */
	private Map<Long, TaskUserVO> selectedUsers;

	public SelectMemberAdapter(Context context, List<TaskUserVO> items) {
		super(context, items);
	}

	public void setSelectedUsers(Map<Long, TaskUserVO> selectedUsers) {
		this.selectedUsers = selectedUsers;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.select_member_item, null);
		}
		final TaskUserVO task = items.get(position);
		CheckBox checkBox = (CheckBox) ViewHolder.findView(convertView, R.id.check_box);
		// Both branches set the box explicitly because a recycled row may still carry the check
		// state of the user it showed before.
		if (selectedUsers.containsKey(Long.valueOf(task.getUid()))) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}
		AvatarImageView senderImg = (AvatarImageView) ViewHolder.findView(convertView, R.id.select_member_item_avatar);
		TextView senderName = (TextView) ViewHolder.findView(convertView, R.id.select_member_item_name);
		senderImg.setAvatarByUser(task.getName(), task.getUid());
		senderName.setText(task.getName());
		return convertView;
	}


}
