/*
 * Decodes a GetGroupMsgUnreadInfo response into two GroupUser lists (readrec and unreadrec) and
 * two flags (islast and isSyn). It forwards them with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;

public abstract class GetGroupMsgUnreadInfoCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		ArrayList<GroupUser> readrec = new ArrayList<GroupUser>();
		ArrayList<GroupUser> unreadrec = new ArrayList<GroupUser>();
		BooleanHolder islast = new BooleanHolder();
		// isSyn starts explicitly at false, so process gets false for it unless the unpack call
		// sets it.
		BooleanHolder isSyn = new BooleanHolder(false);
		int ____result = GroupChatClient.__unpackGetGroupMsgUnreadInfo(__rn, readrec, unreadrec, islast, isSyn);
		process(____result, readrec, unreadrec, islast.getValue(), isSyn.getValue());
	}
	protected abstract void process(int ____result, ArrayList<GroupUser> readrec, ArrayList<GroupUser> unreadrec, boolean islast, boolean isSyn);
}
