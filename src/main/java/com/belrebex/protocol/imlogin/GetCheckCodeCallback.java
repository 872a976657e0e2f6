/*
 * Handles the check-code request's response: IMLoginClient returns the result code and fills a
 * StringHolder with the check code, which process receives as a plain String.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetCheckCodeCallback implements ResponseProcessor{

	/**
	 * 0验证码发送成功
	 */
	protected abstract void process(int result, String checkCode);

	@Override
	public void __process(ResponseNode node) {

		StringHolder checkCode = new StringHolder();
		int result = IMLoginClient.__unpackGetCheckCode(node, checkCode);
		process(result, checkCode.getValue());
	}

}
