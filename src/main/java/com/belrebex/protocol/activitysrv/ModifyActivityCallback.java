/*
 * Decodes a modify reply into a single return code with ActivitySrvClient.__unpackModifyActivity
 * and forwards it to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyActivityCallback implements ResponseProcessor {
	public void __process(ResponseNode node) {
		int ret = ActivitySrvClient.__unpackModifyActivity(node);
		process(ret);
	}

	protected abstract void process(int retcode);
}
