/*
 * Handles the guard-device list response: IMLoginClient appends GuardDevice entries to a new list
 * and returns the result code. Process always receives that list, never null.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetGuardDeviceCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功 list：设备列表
	 */
	protected abstract void process(int result, ArrayList<GuardDevice> list);

	@Override
	public void __process(ResponseNode node) {

		ArrayList<GuardDevice> list = new ArrayList<GuardDevice>();
		int result = IMLoginClient.__unpackGetGuardDevice(node, list);
		process(result, list);
	}

}
