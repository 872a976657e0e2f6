/*
 * Handles the reply to adding a sign reason: __process has SignInSrvClient decode the node into an
 * error code and passes only that code to the subclass.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 *添加打卡原因回调
 */
public abstract class AddSignReasonCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		int error_ = SignInSrvClient.__unpackAddSignReason(node);
		process(error_);
	}

	protected abstract void process(int error);

}
