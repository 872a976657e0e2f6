/*
 * Builds the kick-out system message from msg_kick_member_me with the member name and highlights
 * the members list with getHighTextVo2. It passes the kicked ids and the message to
 * PushGroupMessage.handleKickoutMember, then calls back with null.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.sdcy.R;

class KickoutMembersNotifyTask implements Runnable {
	final KickoutMembersHandler handler;

	KickoutMembersNotifyTask(KickoutMembersHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		TextMessageVo msgNew = MessageVo.getSystemMsg(String.valueOf(handler.groupId), AppContext.getApplication()
				.getString(R.string.msg_kick_member_me, handler.memberName));
		msgNew.textVo = MessageVo.getHighTextVo2(handler.members);

		PushGroupMessage.handleKickoutMember(handler.groupId, handler.kickedIds, msgNew, false);

		if (handler.callback != null) {
			handler.callback.onDataReceived(null);
		}
	}

}
