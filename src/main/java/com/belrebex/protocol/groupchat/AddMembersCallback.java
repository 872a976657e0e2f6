/*
 * Turns an AddMembers response into a typed callback: GroupChatClient.__unpackAddMembers fills a
 * fresh string list, which process receives together with the result code.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class AddMembersCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// The list is created per response, so process owns it and may keep it.
		ArrayList<String> __unread = new ArrayList<String>();
		int ____result = GroupChatClient.__unpackAddMembers(__rn, __unread);
		process(____result, __unread);
	}
	protected abstract void process(int ____result, ArrayList<String> __unread);
}
