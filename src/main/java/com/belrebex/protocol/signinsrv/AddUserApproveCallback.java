/*
 * Handles the reply to adding an approval result: SignInSrvClient decodes the node into an error
 * code, which __process forwards to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 *添加打卡审核结果回调
 */
public abstract class AddUserApproveCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		int error_ = SignInSrvClient.__unpackAddUserApprove(node);
		process(error_);
	}

	protected abstract void process(int error);

}
