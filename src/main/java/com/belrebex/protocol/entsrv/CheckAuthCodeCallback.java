/*
 * Base for asynchronous handlers of the auth-code check. The reply reduces to a single code from
 * EntSrvClient.__unpackCheckAuthCode, which is then passed to process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CheckAuthCodeCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		int code = EntSrvClient.__unpackCheckAuthCode(node);
		process(code);
	}

	protected abstract void process(int code);
}
