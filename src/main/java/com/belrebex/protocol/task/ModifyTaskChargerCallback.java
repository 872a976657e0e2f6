/*
 * Adapts a ResponseNode with no payload: TaskSrvClient.__unpackModifyTaskCharger returns only an
 * int, which process receives unchanged.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyTaskChargerCallback implements ResponseProcessor {
	public ModifyTaskChargerCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		int _ret = TaskSrvClient.__unpackModifyTaskCharger(rn);
		process(_ret);
	}

	protected abstract void process(int result);
}
