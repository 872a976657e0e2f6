/*
 * Keeps the group id and new name of a rename request. When ResultErrorHandler accepts the reply
 * code, it posts GroupNameUpdateTask through the VolleyManager handler. That task records the
 * title change and calls back with null.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.groupchat.ModifyGroupNameCallback;

import app.avatar.ResultErrorHandler;

class ModifyGroupNameHandler extends ModifyGroupNameCallback {
	final DataCallback callback;
	final String groupName;
	final long groupId;

	ModifyGroupNameHandler(ConversationDataImpl conversationData, DataCallback callback, String groupName, long groupId) {
		this.callback = callback;
		this.groupName = groupName;
		this.groupId = groupId;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			VolleyManager.getInstance().getHandler().post(new GroupNameUpdateTask(this));
		}
	}

}
