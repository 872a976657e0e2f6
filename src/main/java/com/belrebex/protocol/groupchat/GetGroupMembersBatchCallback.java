/*
 * Decodes a GetGroupMembersBatch response into a GroupUser list and an islast flag, then forwards
 * them with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;

public abstract class GetGroupMembersBatchCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		ArrayList<GroupUser> users = new ArrayList<GroupUser>();
		// The flag comes back through a BooleanHolder, because the unpack method's return value is
		// the int code.
		BooleanHolder islast = new BooleanHolder();
		int ____result = GroupChatClient.__unpackGetGroupMembersBatch(__rn, users, islast);
		process(____result, users, islast.getValue());
	}
	protected abstract void process(int ____result, ArrayList<GroupUser> users, boolean islast);
}
