/*
 * Base for asynchronous handlers of the cancel-user call. __process creates an EntAdminResult,
 * lets EntSrvClient.__unpackCancelUser fill it from the reply, and passes the returned code and
 * the result to process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CancelUserCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		EntAdminResult result = new EntAdminResult();
		int code = EntSrvClient.__unpackCancelUser(node, result);
		process(code, result);
	}

	protected abstract void process(int code, EntAdminResult result);
}
