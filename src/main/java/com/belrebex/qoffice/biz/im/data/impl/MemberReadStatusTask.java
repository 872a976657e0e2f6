/*
 * Marks each member of a group message as read or unread. The constructor's members list holds the
 * unread uids, while callback.members holds member objects. Listed uids get isRead false and are
 * counted, and all others get true. The current user is then dropped, the count becomes the
 * conversation's unread count for listener.msgId, and a MemberPage goes to listener.dataCallback.
 * For example, members [me, A, B] with unread [A] give a count of 1 and a page of [A, B].
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.transfer.MemberPage;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.ArrayList;
import java.util.List;

class MemberReadStatusTask implements Runnable {

	final GroupUnreadCallback callback;
	final ArrayList members;
	final boolean hasNext;
	final boolean hasMoreHistory;

	
	MemberReadStatusTask(GroupUnreadCallback callback, ArrayList members, boolean hasNext, boolean hasMoreHistory){
		this.callback = callback;
		this.members = members;
		this.hasNext = hasNext;
		this.hasMoreHistory = hasMoreHistory;
	}
	
	@Override
	public void run() {
		MemberPage memberPage = new MemberPage();
		GroupMemberVo currentUser = null;
		// 保存未读的人数
		int UnreadNum = 0;
		for (GroupMemberVo m : (List<GroupMemberVo>) callback.members) {
			// 记下自己，稍后从列表中移除
			if (m.uid.equals(AccountManager.getInstance().getUid())) {
				currentUser = m;
			}
			if (members.contains(m.uid)) {
				m.isRead = false;
				UnreadNum++;
			} else {
				m.isRead = true;
			}
		}
		// Removing after the loop avoids a ConcurrentModificationException; the current user is
		// still counted in UnreadNum if his uid is unread.
		if (currentUser != null) {
			callback.members.remove(currentUser);
		}
		memberPage.members = callback.members;
		memberPage.hasNext = hasNext;
		memberPage.hasMoreHistory = hasMoreHistory;

		if (memberPage.hasMoreHistory) {
			// Keyed by "yuyin" plus the group id, e.g. "yuyin123" for group 123.
			PrefsHelper.getInstance().putBoolean2("yuyin" + callback.listener.groupId, true);
		}

		GroupUnreadListener listener = callback.listener;
		ChatConversation groupChat = (ChatConversation) listener.conversationData.getConversation(listener.conversationId);
		if (groupChat != null) {
			groupChat.updateUnreadCount(listener.msgId, UnreadNum);
		}

		if (listener.dataCallback != null) {
			listener.dataCallback.onDataReceived(memberPage);
		}
	}
	
}
