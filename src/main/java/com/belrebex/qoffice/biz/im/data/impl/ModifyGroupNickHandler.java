/*
 * Keeps conversationData, the group id and the new nick. When ResultErrorHandler accepts the reply
 * code, it hands GroupNickUpdateTask to ThreadUtils.execute. That task needs conversationData to
 * store the nick and then calls back.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.groupchat.ModifyNickCallback;

import app.avatar.ResultErrorHandler;

class ModifyGroupNickHandler extends ModifyNickCallback {
	final ConversationDataImpl conversationData;
	final DataCallback callback;
	final long groupId;
	final String nick;

	ModifyGroupNickHandler(ConversationDataImpl conversationData, DataCallback callback, long groupId, String nick) {
		this.conversationData = conversationData;
		this.callback = callback;
		this.groupId = groupId;
		this.nick = nick;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			ThreadUtils.execute(new GroupNickUpdateTask(this));
		}
	}

}
