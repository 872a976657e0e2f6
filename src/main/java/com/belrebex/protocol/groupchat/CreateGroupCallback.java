/*
 * Decodes a CreateGroup response into a group id, a confmeetno string and a string list, then
 * hands these with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

public abstract class CreateGroupCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// The holders serve as out-parameters for the unpack call. Their values are read only
		// after it returns, so process sees what it wrote.
		LongHolder groupId = new LongHolder();
		StringHolder confmeetno = new StringHolder();
		ArrayList<String> unreadrec = new ArrayList<String>();
		int ____result = GroupChatClient.__unpackCreateGroup(__rn, groupId, confmeetno, unreadrec);
		process(____result, groupId.getValue(), confmeetno.getValue(), unreadrec);
	}
	protected abstract void process(int ____result, long groupId, String confmeetno, ArrayList<String> unreadrec);
}
