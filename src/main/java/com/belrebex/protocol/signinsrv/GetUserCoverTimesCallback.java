/*
 * Handles the cover-times reply: SignInSrvClient fills a fresh int holder, and process receives
 * its value with the error code.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

/**
 *获取补卡次数返回
 */
public abstract class GetUserCoverTimesCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		IntHolder times_ = new IntHolder();
		int error_ = SignInSrvClient.__unpackGetUserCoverTimes(node, times_);
		process(error_, times_.getValue());
	}

	protected abstract void process(int error, int times);

}
