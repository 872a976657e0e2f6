/*
 * Turns a ResponseNode into a single int count through TaskClient.__unpackGetNewUbanCounts. The
 * count travels in an IntHolder, and getValue hands process a plain int.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetNewUbanCountsCallback implements ResponseProcessor {
	public GetNewUbanCountsCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		IntHolder uban = new IntHolder();
		int _ret = TaskClient.__unpackGetNewUbanCounts(rn, uban);
		process(_ret, uban.getValue());
	}

	protected abstract void process(int result, int uban);
}
