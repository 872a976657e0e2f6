/*
 * Handles the open-IM-token response: the token is read into a StringHolder during IMLoginClient's
 * unpack, then process gets the result code and the holder's value.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOpenImTokenCallback implements ResponseProcessor{

	/**
	 * 0 成功；其他错误
	 */
	protected abstract void process(int result, String token);

	@Override
	public void __process(ResponseNode node) {

		StringHolder token = new StringHolder();
		int result = IMLoginClient.__unpackGetOpenImToken(node, token);
		process(result, token.getValue());
	}

}
