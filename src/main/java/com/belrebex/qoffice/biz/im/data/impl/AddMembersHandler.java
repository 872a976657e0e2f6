/*
 * Handles the server's reply to adding group members. When ResultErrorHandler accepts the code, it
 * drops each member whose id is in the error list and builds a system notice naming those left. It
 * then gives both to PushGroupMessage.addMember and posts AddMembersNotifyTask to tell the caller.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.groupchat.AddMembersCallback;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;

import app.avatar.ResultErrorHandler;

import java.util.ArrayList;

class AddMembersHandler extends AddMembersCallback {
	final DataCallback callback;
	final long groupId;
	final ArrayList members;



	AddMembersHandler(ConversationDataImpl conversationData, DataCallback callback, long groupId, ArrayList members) {
		this.callback = callback;
		this.groupId = groupId;
		this.members = members;
	}

	@Override
	protected void process(int code, ArrayList<String> errorList) {
		if (ResultErrorHandler.handleGroupResult(code, callback)) {
			if (errorList != null && errorList.size() > 0) {
				for (String s : errorList) {
					// The break stops at the first member with that id and leaves the for-each
					// before the removal can throw ConcurrentModificationException. For example,
					// members [a, b, c] with errors [b] become [a, c] in the caller's own list.
					for (GroupUser u : (ArrayList<GroupUser>) members) {
						if (u.getUserId().equals(s)) {
							members.remove(u);
							break;
						}
					}
				}
			}
			// The notice names only the members left; with none left there is none.
			TextMessageVo msgNew = null;
			if (members.size() > 0) {
				msgNew = MessageVo.getSystemMsg(String.valueOf(groupId), MessageVo.getAddMemberContent(members, true, false, ""));
				msgNew.textVo = MessageVo.getHighTextVo(members);
			}
			// Runs even when every member failed, then with a null message.
			PushGroupMessage.addMember(groupId, members, msgNew, false, false);

			VolleyManager.getInstance().getHandler().post(new AddMembersNotifyTask(this));
		}
	}

}
