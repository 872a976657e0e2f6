/*
 * Handles the informed-user list reply. __process passes a new empty SignUserIdName list for
 * SignInSrvClient to fill, then gives that same list and the error code to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinstruct.SignUserIdName;

import java.util.ArrayList;

/**
 *获取外出打卡知会人列表 回调
 */
public abstract class GetOutSideSignInInformedListCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		ArrayList<SignUserIdName> v = new ArrayList<SignUserIdName>();
		int error_ = SignInSrvClient.__unpackGetOutSideSignInInformedList(node,
				v);
		process(error_, v);
	}

	protected abstract void process(int error, ArrayList<SignUserIdName> v);

}
