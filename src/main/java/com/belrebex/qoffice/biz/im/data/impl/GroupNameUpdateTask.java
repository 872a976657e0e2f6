/*
 * After a successful rename, builds a system message from msg_update_title_me filled with the new
 * name. It hands the group id, name and message to PushGroupMessage.updateTitle, then calls back
 * with null if a callback exists.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.sdcy.R;

class GroupNameUpdateTask implements Runnable {
	final ModifyGroupNameHandler handler;

	GroupNameUpdateTask(ModifyGroupNameHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		String updateContent = AppContext.getApplication().getString(R.string.msg_update_title_me, handler.groupName);
		TextMessageVo msgNew = MessageVo.getSystemMsg(String.valueOf(handler.groupId), updateContent);
		PushGroupMessage.updateTitle(handler.groupId, handler.groupName, msgNew, false);

		if (handler.callback != null) {
			handler.callback.onDataReceived(null);
		}
	}

}
