/*
 * Decodes a send-verification-code-from-server response into a result code with
 * VerificationCodeClient.__unpackSendVerificationCodeFromServer, then passes it to process.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SendVerificationCodeFromServerCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		int result = VerificationCodeClient.__unpackSendVerificationCodeFromServer(rn);
		process(result);
	}

	protected abstract void process(int result);

}
