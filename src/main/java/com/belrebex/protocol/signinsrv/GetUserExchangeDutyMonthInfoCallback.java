/*
 * Handles the monthly exchange-duty reply: a new ExchangeDutyMonthInfo is filled by
 * SignInSrvClient and passed with the error code to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinstruct.ExchangeDutyMonthInfo;

/**
 *获取当月调休信息
 */
public abstract class GetUserExchangeDutyMonthInfoCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		ExchangeDutyMonthInfo monthInfo_ = new ExchangeDutyMonthInfo();
		int error_ = SignInSrvClient.__unpackGetUserExchangeDutyMonthInfo(node,
				monthInfo_);
		process(error_, monthInfo_);
	}

	protected abstract void process(int error, ExchangeDutyMonthInfo monthInfo);

}
