/*
 * Handles the two-dimension-code token response: IMLoginClient unpacks the node, returning the
 * result code and setting the token in a StringHolder, and process receives both.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetTwoDimensionCodeTokenCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功，其他错误
	 */
	protected abstract void process(int result, String token);

	@Override
	public void __process(ResponseNode node) {

		StringHolder token = new StringHolder();
		int result = IMLoginClient.__unpackGetTwoDimensionCodeToken(node, token);
		process(result, token.getValue());
	}

}
