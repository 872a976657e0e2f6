/*
 * Handles the received-notice list reply: an empty RcvOutSignIn list is filled by SignInSrvClient
 * and passed, as the same object, to process with the error code.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinstruct.RcvOutSignIn;

import java.util.ArrayList;

/**
 *获取接收外出打卡通知列表
 */
public abstract class GetRcvOutSignInListCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		ArrayList<RcvOutSignIn> v = new ArrayList<RcvOutSignIn>();
		int error_ = SignInSrvClient.__unpackGetRcvOutSignInList(node, v);
		process(error_, v);
	}

	protected abstract void process(int error, ArrayList<RcvOutSignIn> v);

}
