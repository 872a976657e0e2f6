/*
 * Keeps conversationData, the conversation id and both mute flags of a request. When
 * ResultErrorHandler accepts the reply code, it hands MuteUserUpdateTask to ThreadUtils.execute.
 * That task writes the flags to the Single record, to the stored group and to the conversation
 * when those exist.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.pushcenter.ChangeUserMuteByMeCallback;

import app.avatar.ResultErrorHandler;

class MuteUserHandler extends ChangeUserMuteByMeCallback {
	final ConversationDataImpl conversationData;
	final DataCallback callback;
	final String conversationId;
	final boolean notification;
	final boolean toReceive;

	MuteUserHandler(ConversationDataImpl conversationData, DataCallback callback, String conversationId,
			boolean notification, boolean toReceive) {
		this.conversationData = conversationData;
		this.callback = callback;
		this.conversationId = conversationId;
		this.notification = notification;
		this.toReceive = toReceive;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			ThreadUtils.execute(new MuteUserUpdateTask(this));
		}
	}

}
