/*
 * Adapter for asynchronous flowGift replies: each reply node is decoded into a fresh ESBResponse
 * by ESBServiceClient.__unpackFlowGift, then the code and response go to the subclass's process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class FlowGiftCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		ESBResponse esbResponse = new ESBResponse();
		int ret = ESBServiceClient.__unpackFlowGift(node, esbResponse);
		this.process(ret, esbResponse); 
	}

	protected abstract void process(int ret, ESBResponse esbResponse); 
}
