/*
 * Decodes a GetGroupBaseInfo response into one GroupInfo object and calls process with the result
 * code and that object.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupstruct.GroupInfo;

public abstract class GetGroupBaseInfoCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// A fresh GroupInfo is filled in place by the unpack call, so process gets a new instance
		// for each response.
		GroupInfo groupinfo = new GroupInfo();
		int ____result = GroupChatClient.__unpackGetGroupBaseInfo(__rn, groupinfo);
		process(____result, groupinfo);
	}
	protected abstract void process(int ____result, GroupInfo groupinfo);
}
