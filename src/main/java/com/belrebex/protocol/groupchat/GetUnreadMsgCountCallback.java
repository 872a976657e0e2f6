/*
 * Decodes a GetUnreadMsgCount response into a GroupUnreadCount list and a map from Long keys to
 * GroupMsgInfo, then passes both with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupUnreadCount;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetUnreadMsgCountCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		ArrayList<GroupUnreadCount> allcount = new ArrayList<GroupUnreadCount>();
		// A TreeMap keeps the entries sorted by their Long key, so process iterates them in
		// ascending key order.
		TreeMap<Long, GroupMsgInfo> lastmsgs = new TreeMap<Long, GroupMsgInfo>();
		int ____result = GroupChatClient.__unpackGetUnreadMsgCount(__rn, allcount, lastmsgs);
		process(____result, allcount, lastmsgs);
	}
	protected abstract void process(int ____result, ArrayList<GroupUnreadCount> allcount, TreeMap<Long, GroupMsgInfo> lastmsgs);
}
