/*
 * Decodes a check-code verification response with IMLoginClient.__unpackVerifyCheckCode and passes
 * only the resulting code to the subclass's process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class VerifyCheckCodeCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rn) {
		int result = IMLoginClient.__unpackVerifyCheckCode(rn);
		process(result);
	}

	protected abstract void process(int result);

}
