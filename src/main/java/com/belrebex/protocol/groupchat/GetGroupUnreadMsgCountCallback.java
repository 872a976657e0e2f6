/*
 * Decodes a GetGroupUnreadMsgCount response into a GroupUnreadCount list and a DisplayMessage
 * list, then passes both with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupstruct.GroupUnreadCount;
import com.belrebex.protocol.msgstruct.DisplayMessage;

import java.util.ArrayList;

public abstract class GetGroupUnreadMsgCountCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// Both lists are made for each response and filled in place by the unpack call. process
		// receives them even when they stay empty.
		ArrayList<GroupUnreadCount> allcount = new ArrayList<GroupUnreadCount>();
		ArrayList<DisplayMessage> modifymsgs = new ArrayList<DisplayMessage>();
		int ____result = GroupChatClient.__unpackGetGroupUnreadMsgCount(__rn, allcount, modifymsgs);
		process(____result, allcount, modifymsgs);
	}
	protected abstract void process(int ____result, ArrayList<GroupUnreadCount> allcount, ArrayList<DisplayMessage> modifymsgs);
}
