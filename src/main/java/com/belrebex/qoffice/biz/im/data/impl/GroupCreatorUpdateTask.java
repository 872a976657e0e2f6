/*
 * Runs after the server accepts a new group creator. It builds a system message from
 * msg_update_creator with the creator's name and highlights the creator's uid and name in it. It
 * passes the message and the new creator uid to PushGroupMessage.handleModifyCreator, then calls
 * back with null if a callback exists.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.sdcy.R;

class GroupCreatorUpdateTask implements Runnable {
	final ModifyGroupCreatorHandler handler;

	GroupCreatorUpdateTask(ModifyGroupCreatorHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		String updateContent = AppContext.getApplication().getString(R.string.msg_update_creator, handler.creatorName);
		TextMessageVo msgNew = MessageVo.getSystemMsg(String.valueOf(handler.groupId), updateContent);
		msgNew.textVo = MessageVo.getHighTextVo(handler.creatorUid, handler.creatorName);
		// the user's own change: the chat's labels and unread count treat it as his message
		msgNew.sendId = AccountManager.getInstance().getUid();
		PushGroupMessage.handleModifyCreator(handler.groupId, handler.creatorUid, msgNew, false);

		if (handler.callback != null) {
			handler.callback.onDataReceived(null);
		}
	}

}
