/*
 * Base for asynchronous handlers of the car-order query. __process decodes the reply into freshly
 * created objects using the client's static decoder, then passes the code and both objects to the
 * subclass.
 */
package com.belrebex.protocol.entpay;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class QueryCurrentCarOrderActionCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		CurrentCarOrderVO vo = new CurrentCarOrderVO();
		Response response = new Response();
		int ret = CarOrderServiceClient.__unpackQueryCurrentCarOrderAction(node, vo, response);
		process(ret, vo, response);
	}

	/**
	 * A nonzero code means the server or decoding failed, and vo and response may then be unfilled
	 * or only partly filled.
	 */
	protected abstract void process(int code, CurrentCarOrderVO vo, Response response);
}
