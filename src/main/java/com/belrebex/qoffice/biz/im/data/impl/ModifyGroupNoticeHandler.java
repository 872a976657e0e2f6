/*
 * Keeps the group id and new notice text. When ResultErrorHandler accepts the reply code, it posts
 * GroupNoticeUpdateTask through the VolleyManager handler. That task records the notice with a
 * system message and calls back with null.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.groupchat.ModifyGroupNoticeCallback;

import app.avatar.ResultErrorHandler;

class ModifyGroupNoticeHandler extends ModifyGroupNoticeCallback {
	final DataCallback callback;
	final long groupId;
	final String notice;

	ModifyGroupNoticeHandler(ConversationDataImpl conversationData, DataCallback callback, long groupId, String notice) {
		this.callback = callback;
		this.groupId = groupId;
		this.notice = notice;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			VolleyManager.getInstance().getHandler().post(new GroupNoticeUpdateTask(this));
		}
	}

}
