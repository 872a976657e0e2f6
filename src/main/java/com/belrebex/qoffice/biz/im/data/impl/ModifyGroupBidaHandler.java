/*
 * Keeps a request's group id and wanted canSendBida flag. When ResultErrorHandler accepts the
 * reply code, it hands GroupBidaUpdateTask to ThreadUtils.execute to store the flag locally. The
 * callback is only handed to ResultErrorHandler.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.groupchat.ModifyGroupBidaCallback;

import app.avatar.ResultErrorHandler;

class ModifyGroupBidaHandler extends ModifyGroupBidaCallback {
	final DataCallback callback;
	final long groupId;
	final boolean canSendBida;

	ModifyGroupBidaHandler(ConversationDataImpl conversationData, DataCallback callback, long groupId, boolean canSendBida) {
		this.callback = callback;
		this.groupId = groupId;
		this.canSendBida = canSendBida;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			ThreadUtils.execute(new GroupBidaUpdateTask(this));
		}
	}

}
