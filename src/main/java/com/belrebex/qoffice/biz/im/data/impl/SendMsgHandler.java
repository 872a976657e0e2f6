/*
 * Receives the server's reply to sending a message. Only the result code is used here. When
 * ResultErrorHandler accepts it, SendMsgNotifyTask is posted through the VolleyManager handler,
 * and the timeline, seq and remind flag are not passed on.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.msgcenter.SendMsgCallback;

import app.avatar.ResultErrorHandler;

class SendMsgHandler extends SendMsgCallback {

	final DataCallback callback;

	SendMsgHandler(ConversationDataImpl conversationData, DataCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void process(int code, long timeLine, long seq, boolean setMsgRemind) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			VolleyManager.getInstance().getHandler().post(new SendMsgNotifyTask(this));
		}
	}

}
