/*
 * Handles the reply to a batch add of sign data: __process lets SignInSrvClient decode the node
 * and forwards the resulting error code to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 *批量添加打卡数据 回调
 */
public abstract class AddUserSignDataBatchCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		int error_ = SignInSrvClient.__unpackAddUserSignDataBatch(node);
		process(error_);
	}

	protected abstract void process(int error);

}
