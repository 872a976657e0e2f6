/*
 * Handles the business-token response. The result code comes back from IMLoginClient's unpack, the
 * token comes through a StringHolder, and process receives both.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetBusinessTokenCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功，其他错误，318登录token过期
	 */
	protected abstract void process(int result, String token);

	@Override
	public void __process(ResponseNode node) {

		StringHolder token = new StringHolder();
		int result = IMLoginClient.__unpackGetBusinessToken(node, token);
		process(result, token.getValue());
	}

}
