/*
 * Reduces a register reply to a return code through ActivitySrvClient.__unpackRegisterActivity and
 * forwards just that code to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class RegisterActivityCallback implements ResponseProcessor {
	public void __process(ResponseNode node) {
		int ret = ActivitySrvClient.__unpackRegisterActivity(node);
		process(ret);
	}

	protected abstract void process(int retcode);
}
