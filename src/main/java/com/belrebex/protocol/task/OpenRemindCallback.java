/*
 * Adapts a ResponseNode with no payload: TaskSrvClient.__unpackOpenRemind returns only an int,
 * which process receives.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class OpenRemindCallback implements ResponseProcessor {
	public OpenRemindCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		int _ret = TaskSrvClient.__unpackOpenRemind(rn);
		process(_ret);
	}

	protected abstract void process(int result);
}
