/*
 * Decodes a verify-code-with-mobile response. VerificationCodeClient.__unpackVerifyCodeWithMobile
 * fills a result code and a boolean, which are then passed to process.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class VerifyCodeWithMobileCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		BooleanHolder val = new BooleanHolder();
		int result = VerificationCodeClient.__unpackVerifyCodeWithMobile(rn, val);
		process(result,val.getValue());
	}

	protected abstract void process(int result, boolean val);

}
