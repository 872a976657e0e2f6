/*
 * After a successful notice change, builds a system message from msg_update_notice_me, which is
 * filled with no argument. It passes that message and the new notice text to
 * PushGroupMessage.handleNotice, then calls back with null if a callback exists.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.sdcy.R;

class GroupNoticeUpdateTask implements Runnable {
	final ModifyGroupNoticeHandler handler;

	GroupNoticeUpdateTask(ModifyGroupNoticeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		String updateContent = AppContext.getApplication().getString(R.string.msg_update_notice_me);

		TextMessageVo msgNew = MessageVo.getSystemMsg(String.valueOf(handler.groupId), updateContent);
		PushGroupMessage.handleNotice(handler.groupId, handler.notice, msgNew, false);

		if (handler.callback != null) {
			handler.callback.onDataReceived(null);
		}
	}

}
