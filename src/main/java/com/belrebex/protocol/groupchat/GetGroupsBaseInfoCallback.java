/*
 * Decodes a GetGroupsBaseInfo response into a GroupInfo list and a list of Long ids (noGroup),
 * then forwards both with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupstruct.GroupInfo;

import java.util.ArrayList;

public abstract class GetGroupsBaseInfoCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		ArrayList<GroupInfo> groupinfos = new ArrayList<GroupInfo>();
		// The second list is filled separately from the GroupInfo list, so process receives two
		// independent collections.
		ArrayList<Long> noGroup = new ArrayList<Long>();
		int ____result = GroupChatClient.__unpackGetGroupsBaseInfo(__rn, groupinfos, noGroup);
		process(____result, groupinfos, noGroup);
	}
	protected abstract void process(int ____result, ArrayList<GroupInfo> groupinfos, ArrayList<Long> noGroup);
}
