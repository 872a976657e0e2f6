/*
 * Handles the reminder status reply: SignInSrvClient fills a fresh boolean holder, and process
 * receives its value along with the error code.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

/**
 *出外打卡提醒打开或者关闭
 */
public abstract class GetOutSignRcvStatusCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		BooleanHolder autoRcv_ = new BooleanHolder();
		int error_ = SignInSrvClient.__unpackGetOutSignRcvStatus(node,
				autoRcv_);
		process(error_, autoRcv_.getValue());
	}

	protected abstract void process(int error, boolean autoRcv);

}
