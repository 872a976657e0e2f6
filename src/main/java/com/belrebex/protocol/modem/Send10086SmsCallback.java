/*
 * Adapter for asynchronous send10086Sms replies: each node is decoded into a new ZjMobileResponse
 * by ZjmobileServiceClient.__unpackSend10086Sms, then the code and response go to process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class Send10086SmsCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		ZjMobileResponse response = new ZjMobileResponse();
		int ret = ZjmobileServiceClient.__unpackSend10086Sms(node, response);
		this.process(ret, response); 
	}

	protected abstract void process(int ret, ZjMobileResponse response); 
}
