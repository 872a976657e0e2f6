/*
 * Handles the delete-guard-device response, which carries only a result code: IMLoginClient
 * extracts it from the node and __process forwards it to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelGuardDeviceCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功，其他错误
	 */
	protected abstract void process(int result);

	@Override
	public void __process(ResponseNode node) {

		int result = IMLoginClient.__unpackDelGuardDevice(node);
		process(result);
	}

}
