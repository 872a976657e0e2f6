/*
 * Adapts a ResponseNode with no payload: TaskSrvClient.__unpackModifyTaskBaseInfo returns only an
 * int, which process receives unchanged.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyTaskBaseInfoCallback implements ResponseProcessor {
	public ModifyTaskBaseInfoCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		int _ret = TaskSrvClient.__unpackModifyTaskBaseInfo(rn);
		process(_ret);
	}

	protected abstract void process(int result);
}
