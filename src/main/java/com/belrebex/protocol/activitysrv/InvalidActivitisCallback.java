/*
 * Turns a reply into a return code with ActivitySrvClient.__unpackInvalidActivitis and passes only
 * that code to the subclass's abstract process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class InvalidActivitisCallback implements ResponseProcessor {
	public void __process(ResponseNode node) {
		int ret = ActivitySrvClient.__unpackInvalidActivitis(node);
		process(ret);
	}

	protected abstract void process(int retcode);
}
