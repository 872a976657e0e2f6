/*
 * Decodes a GagGroupMember response with GroupChatClient and forwards only the int result code to
 * the subclass's process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GagGroupMemberCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		int ____result = GroupChatClient.__unpackGagGroupMember(__rn);
		process(____result);
	}
	protected abstract void process(int ____result);
}
