/*
 * Forwards the integer that IMLoginClient.__unpackVerifyPasswd returns for a password-check
 * response to the subclass's process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class VerifyPasswdCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rn) {
		int result = IMLoginClient.__unpackVerifyPasswd(rn);
		process(result);
	}
	protected abstract void process(int result);
}
