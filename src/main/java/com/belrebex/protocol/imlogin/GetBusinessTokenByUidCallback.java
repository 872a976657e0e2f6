/*
 * Handles the business-token-by-uid response: IMLoginClient writes the token into a StringHolder
 * and returns the result code, and both go to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetBusinessTokenByUidCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功，311失败
	 */
	protected abstract void process(int result, String token);

	@Override
	public void __process(ResponseNode node) {

		StringHolder token = new StringHolder();
		int result = IMLoginClient.__unpackGetBusinessTokenByUid(node, token);
		process(result, token.getValue());
	}

}
