/*
 * Decodes a CheckGroup4Org response through GroupChatClient.__unpackCheckGroup4Org into a new
 * GroupUser list, then calls process with the result code and that list.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;

public abstract class CheckGroup4OrgCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// The list is filled by the unpack call and is passed on even if it stays empty.
		ArrayList<GroupUser> unreadrec = new ArrayList<GroupUser>();
		int ____result = GroupChatClient.__unpackCheckGroup4Org(__rn, unreadrec);
		process(____result, unreadrec);
	}
	protected abstract void process(int ____result, ArrayList<GroupUser> unreadrec);
}
