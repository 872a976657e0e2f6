/*
 * Adapter for asynchronous getCurMonRemainFlowKB replies: each node is decoded into a new
 * ZjMobileResponse by ESBServiceClient.__unpackGetCurMonRemainFlowKB, then the code and response
 * go to process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetCurMonRemainFlowKBCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		ZjMobileResponse rsp = new ZjMobileResponse();
		int ret = ESBServiceClient.__unpackGetCurMonRemainFlowKB(node, rsp);
		this.process(ret, rsp); 
	}

	protected abstract void process(int ret, ZjMobileResponse rsp); 
}
