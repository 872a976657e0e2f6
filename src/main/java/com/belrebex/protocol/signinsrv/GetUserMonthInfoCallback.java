/*
 * Handles the monthly user reply: SignInSrvClient fills a new UserMonthInfo, and __process hands
 * that object and the error code to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinstruct.UserMonthInfo;

/**
 *单月用户打卡返回
 */
public abstract class GetUserMonthInfoCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		UserMonthInfo monthInfo_ = new UserMonthInfo();
		int error_ = SignInSrvClient.__unpackGetUserMonthInfo(node, monthInfo_);
		process(error_, monthInfo_);
	}

	protected abstract void process(int error, UserMonthInfo monthInfo);

}
