/*
 * Decodes a GetJoinedGroups response into an islast flag, a GroupInfo list and a long version
 * value, then passes them with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.groupstruct.GroupInfo;

import java.util.ArrayList;

public abstract class GetJoinedGroupsCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// Holders act as out-parameters for the flag and the version, and both are unwrapped after
		// the unpack call returns.
		BooleanHolder islast = new BooleanHolder();
		ArrayList<GroupInfo> groupinfo = new ArrayList<GroupInfo>();
		LongHolder version = new LongHolder();
		int ____result = GroupChatClient.__unpackGetJoinedGroups(__rn, islast, groupinfo, version);
		process(____result, islast.getValue(), groupinfo, version.getValue());
	}
	protected abstract void process(int ____result, boolean islast, ArrayList<GroupInfo> groupinfo, long version);
}
