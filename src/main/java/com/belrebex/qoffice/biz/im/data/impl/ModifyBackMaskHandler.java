/*
 * Keeps a request's group id and wanted back-mask flag. When ResultErrorHandler accepts the reply
 * code, it hands BackMaskUpdateTask to ThreadUtils.execute to apply the flag locally. The callback
 * is only handed to ResultErrorHandler.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.groupchat.ModifyGroupBackMaskCallback;

import app.avatar.ResultErrorHandler;

class ModifyBackMaskHandler extends ModifyGroupBackMaskCallback {
	final DataCallback callback;
	final long groupId;
	final boolean backMask;

	ModifyBackMaskHandler(ConversationDataImpl conversationData, DataCallback callback, long groupId, boolean backMask) {
		this.callback = callback;
		this.groupId = groupId;
		this.backMask = backMask;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			ThreadUtils.execute(new BackMaskUpdateTask(this));
		}
	}

}
