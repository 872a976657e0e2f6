/*
 * Turns a ResponseNode into a single int through TaskClient.__unpackGetUnreadAnnouCounts. An
 * IntHolder carries the value out, and process gets the unwrapped int with the result code.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetUnreadAnnouCountsCallback implements ResponseProcessor {
	public GetUnreadAnnouCountsCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		IntHolder counts = new IntHolder();
		int _ret = TaskClient.__unpackGetUnreadAnnouCounts(rn, counts);
		process(_ret, counts.getValue());
	}

	protected abstract void process(int result, int counts);
}
