/*
 * Adapts a raw ResponseNode to a typed callback: the client's unpack routine fills a fresh
 * Response, and the int it returns reaches process as errorCode.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class VerifySmsCodeCallback implements ResponseProcessor {
	public void __process(ResponseNode node) { 
		Response rsp = new Response();
		process( RedEnvelopesServiceClient.__unpackVerifySmsCode(node, rsp), rsp);
	}

	protected abstract void process(int errorCode, Response rsp);
}
