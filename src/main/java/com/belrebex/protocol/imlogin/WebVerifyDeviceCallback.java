/*
 * Unpacks a web device-verification response into a new WebLoginStruct through
 * IMLoginClient.__unpackWebVerifyDevice, then hands process the result code plus that struct.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class WebVerifyDeviceCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rn) {
		WebLoginStruct _loginStruct = new WebLoginStruct();
		int result = IMLoginClient.__unpackWebVerifyDevice(rn,_loginStruct);
		process(result,_loginStruct);
	}
	protected abstract void process(int result,WebLoginStruct webLoginStruct);
}
