/*
 * Decodes a GetGroupMsgUnreadList response into a string list plus islast and isSyn flags, then
 * passes them with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

public abstract class GetGroupMsgUnreadListCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		ArrayList<String> unreadrec = new ArrayList<String>();
		BooleanHolder islast = new BooleanHolder();
		// isSyn starts at false, so process receives false unless __unpackGetGroupMsgUnreadList
		// changes it.
		BooleanHolder isSyn = new BooleanHolder(false);
		int ____result = GroupChatClient.__unpackGetGroupMsgUnreadList(__rn, unreadrec, islast, isSyn);
		process(____result, unreadrec, islast.getValue(), isSyn.getValue());
	}
	protected abstract void process(int ____result, ArrayList<String> unreadrec, boolean islast, boolean isSyn);
}
