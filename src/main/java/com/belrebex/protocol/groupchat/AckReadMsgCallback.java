/*
 * Turns an AckReadMsg response into a typed callback: __process decodes it through
 * GroupChatClient.__unpackAckReadMsg into a fresh Long list and hands the code and list to
 * process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class AckReadMsgCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// A new list is made for each response and passed to process whatever the result code.
		ArrayList<Long> __unread = new ArrayList<Long>();
		int ____result = GroupChatClient.__unpackAckReadMsg(__rn, __unread);
		process(____result, __unread);
	}
	protected abstract void process(int ____result, ArrayList<Long> __unread);
}
