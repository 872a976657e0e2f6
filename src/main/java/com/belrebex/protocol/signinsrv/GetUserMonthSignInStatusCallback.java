/*
 * Handles the monthly status reply: an empty Integer list is filled by SignInSrvClient and passed
 * unchanged, with the error code, to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

/**
 *获取用户月签到状态
 */
public abstract class GetUserMonthSignInStatusCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		ArrayList<Integer> days_ = new ArrayList<Integer>();
		int error_ = SignInSrvClient.__unpackGetUserMonthSignInStatus(node,
				days_);
		process(error_, days_);
	}

	protected abstract void process(int error, ArrayList<Integer> days);

}
