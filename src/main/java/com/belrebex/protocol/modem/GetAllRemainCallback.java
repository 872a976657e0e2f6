/*
 * Adapter for asynchronous getAllRemain replies: each reply node is decoded into a new CtResource
 * by CtResourceServiceClient.__unpackGetAllRemain, then the code and resource go to process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetAllRemainCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		CtResource ctResource = new CtResource();
		int ret = CtResourceServiceClient.__unpackGetAllRemain(node, ctResource);
		this.process(ret, ctResource); 
	}

	protected abstract void process(int ret, CtResource ctResource); 
}
