/*
 * Turns a ResponseNode into two int counts and two lists of Long through
 * TaskClient.__unpackGetUnreadEventAndReplyCounts. The counts come back through IntHolders and are
 * unwrapped before process is called.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;

public abstract class GetUnreadEventAndReplyCountsCallback implements ResponseProcessor {
	public GetUnreadEventAndReplyCountsCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		IntHolder eventNum = new IntHolder();
		IntHolder replyNum = new IntHolder();
		ArrayList<Long> newEventIds = new ArrayList<Long>();
		ArrayList<Long> newReplyEventIds = new ArrayList<Long>();
		// Both holders and both lists share a type pairwise, so swapping eventNum with replyNum,
		// or newEventIds with newReplyEventIds, would compile silently; keep this order in both
		// calls.
		int _ret = TaskClient.__unpackGetUnreadEventAndReplyCounts(rn, eventNum, replyNum, newEventIds, newReplyEventIds);
		process(_ret, eventNum.getValue(), replyNum.getValue(), newEventIds, newReplyEventIds);
	}

	protected abstract void process(int result, int eventNum, int replyNum, ArrayList<Long> newEventIds, ArrayList<Long> newReplyEventIds);
}
