/*
 * Handles the exchange-duty permission reply: a new ExchangeDutyRes is filled by SignInSrvClient
 * and passed with the error code to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinstruct.ExchangeDutyRes;

/**
 *是否允许调休 回调
 */
public abstract class IsUserAllowedExchangeDutyCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		ExchangeDutyRes dutyRes_ = new ExchangeDutyRes();
		int error_ = SignInSrvClient.__unpackIsUserAllowedExchangeDuty(node,
				dutyRes_);
		process(error_, dutyRes_);
	}

	protected abstract void process(int error, ExchangeDutyRes dutyRes);

}
