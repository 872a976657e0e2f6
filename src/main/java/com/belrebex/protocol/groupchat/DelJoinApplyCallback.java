/*
 * Decodes a DelJoinApply response into a single long held in a LongHolder and passes it with the
 * result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class DelJoinApplyCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// The holder is filled by __unpackDelJoinApply and then unwrapped to a plain long.
		LongHolder currTime = new LongHolder();
		int ____result = GroupChatClient.__unpackDelJoinApply(__rn, currTime);
		process(____result, currTime.getValue());
	}
	protected abstract void process(int ____result, long currTime);
}
