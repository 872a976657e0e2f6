/*
 * Keeps the group id, new creator uid and creator name of a transfer request. When
 * ResultErrorHandler accepts the reply code, it posts GroupCreatorUpdateTask through the
 * VolleyManager handler. That task builds the notice from these fields and calls back.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.groupchat.ModifyGroupCreatorCallback;

import app.avatar.ResultErrorHandler;

class ModifyGroupCreatorHandler extends ModifyGroupCreatorCallback {
	final DataCallback callback;
	final String creatorName;
	final long groupId;
	final String creatorUid;

	ModifyGroupCreatorHandler(ConversationDataImpl conversationData, DataCallback callback, String creatorName, long groupId,
			String creatorUid) {
		this.callback = callback;
		this.creatorName = creatorName;
		this.groupId = groupId;
		this.creatorUid = creatorUid;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			VolleyManager.getInstance().getHandler().post(new GroupCreatorUpdateTask(this));
		}
	}

}
