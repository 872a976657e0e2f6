/*
 * Handles the user-name response: IMLoginClient fills a new UserProfile from the node, and process
 * gets it together with the result code.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetUserNameCallback implements ResponseProcessor{

	/**
	 * 返回UserProfile类型，返回值：0成功
	 */
	protected abstract void process(int result, UserProfile profile);

	@Override
	public void __process(ResponseNode node) {

		UserProfile profile = new UserProfile();
		int result = IMLoginClient.__unpackGetUserName(node, profile);
		process(result, profile);
	}

}
