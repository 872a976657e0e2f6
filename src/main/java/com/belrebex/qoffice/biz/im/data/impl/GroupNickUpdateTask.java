/*
 * After a successful nick change, stores the new nick for the current user's uid in that group
 * through conversationData, then calls back with null.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.qoffice.biz.login.session.AccountManager;

class GroupNickUpdateTask implements Runnable {
	final ModifyGroupNickHandler handler;

	GroupNickUpdateTask(ModifyGroupNickHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.conversationData.updateGroupNick(String.valueOf(handler.groupId), AccountManager.getInstance().getUid(),
				handler.nick);
		if (handler.callback != null) {
			handler.callback.onDataReceived(null);
		}
	}

}
