/*
 * Handles the single-day sign reply: a new DaySignIn is filled by SignInSrvClient and handed to
 * process together with the error code.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinstruct.DaySignIn;

/**
 *获取单日打卡信息 回调
 */
public abstract class GetUserDaySignInCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		DaySignIn inInfo_ = new DaySignIn();
		int error_ = SignInSrvClient.__unpackGetUserDaySignIn(node, inInfo_);
		process(error_, inInfo_);
	}

	protected abstract void process(int error, DaySignIn inInfo);

}
