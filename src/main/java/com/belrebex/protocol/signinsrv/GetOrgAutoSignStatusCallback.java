/*
 * Handles the organisation auto-sign status reply: a fresh int holder is filled by
 * SignInSrvClient, and its value goes to process with the error code.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

/**
 *获取组织自动打开关闭状态
 */
public abstract class GetOrgAutoSignStatusCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		IntHolder autoSign_ = new IntHolder();
		int error_ = SignInSrvClient.__unpackGetOrgAutoSignStatus(node,
				autoSign_);
		process(error_, autoSign_.getValue());
	}

	protected abstract void process(int error, int autoSign);

}
