/*
 * Decodes a GetGroupMsg response into a GroupMsgInfo list plus an islast flag and calls process
 * with these and the result code.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;

import java.util.ArrayList;

public abstract class GetGroupMsgCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// New containers are made for each response and filled by __unpackGetGroupMsg before
		// process runs.
		ArrayList<GroupMsgInfo> groupmsg = new ArrayList<GroupMsgInfo>();
		BooleanHolder islast = new BooleanHolder();
		int ____result = GroupChatClient.__unpackGetGroupMsg(__rn, groupmsg, islast);
		process(____result, groupmsg, islast.getValue());
	}
	protected abstract void process(int ____result, ArrayList<GroupMsgInfo> groupmsg, boolean islast);
}
