/*
 * Handles the cover-closed reply: SignInSrvClient fills a fresh boolean holder, whose value
 * process receives alongside the error code.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

/**
 *考勤关闭补卡申请功能返回
 */
public abstract class IsSignCoverClosedCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		BooleanHolder closed_ = new BooleanHolder();
		int error_ = SignInSrvClient.__unpackIsSignCoverClosed(node, closed_);
		process(error_, closed_.getValue());
	}

	protected abstract void process(int error, boolean closed);

}
