/*
 * Holds what a kick-out needs once the server replies: the group id, the name shown in the notice,
 * the members to highlight and the kicked ids. When ResultErrorHandler accepts the code, it posts
 * KickoutMembersNotifyTask through the VolleyManager handler, and that task reads these fields.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.groupchat.KickoutMembersCallback;

import app.avatar.ResultErrorHandler;

import java.util.ArrayList;
import java.util.List;

class KickoutMembersHandler extends KickoutMembersCallback {
	final DataCallback callback;
	final long groupId;
	final String memberName;
	final List members;
	final ArrayList kickedIds;

	KickoutMembersHandler(ConversationDataImpl conversationData, DataCallback callback, long groupId, String memberName,
			List members, ArrayList kickedIds) {
		this.callback = callback;
		this.groupId = groupId;
		this.memberName = memberName;
		this.members = members;
		this.kickedIds = kickedIds;
	}

	@Override
	protected void process(int code) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			VolleyManager.getInstance().getHandler().post(new KickoutMembersNotifyTask(this));
		}
	}

}
