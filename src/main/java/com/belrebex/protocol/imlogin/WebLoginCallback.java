/*
 * Unpacks a web-login response into a new WebLoginStruct using IMLoginClient.__unpackWebLogin,
 * then gives process the result code together with that struct.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class WebLoginCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rn) {
		WebLoginStruct _loginStruct = new WebLoginStruct();
		int result = IMLoginClient.__unpackWebLogin(rn, _loginStruct);
		process(result, _loginStruct);
	}

	protected abstract void process(int result, WebLoginStruct _loginStruct);

}
