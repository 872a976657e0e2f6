/*
 * Turns a raw verifyDevice reply into a return code and a list of names for subclasses, which
 * implement process.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class VerifyDeviceCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rsp) {
		// A new list for each reply, so names never carry over between responses.
		ArrayList<String> deviceName = new ArrayList<String>();
		int __retcode = SignInIBeaconClient.__unpackVerifyDevice(rsp, deviceName);
		process(__retcode, deviceName);
	}

	protected abstract void process(int retcode, ArrayList<String> deviceName);

}
