/*
 * Keeps a request's group id and wanted onlyShowNick flag. When ResultErrorHandler accepts the
 * reply code, it hands OnlyShowNickUpdateTask to ThreadUtils.execute to apply the flag locally.
 * The callback is only handed to ResultErrorHandler.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.groupchat.ModifyUserShowOrderCallback;

import app.avatar.ResultErrorHandler;

class ModifyOnlyShowNickHandler extends ModifyUserShowOrderCallback {
	final DataCallback callback;
	final long groupId;
	final boolean onlyShowNick;

	ModifyOnlyShowNickHandler(ConversationDataImpl conversationData, DataCallback callback, long groupId, boolean onlyShowNick) {
		this.callback = callback;
		this.groupId = groupId;
		this.onlyShowNick = onlyShowNick;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			ThreadUtils.execute(new OnlyShowNickUpdateTask(this));
		}
	}

}
