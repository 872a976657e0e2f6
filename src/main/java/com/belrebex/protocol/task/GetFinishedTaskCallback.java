/*
 * Turns a ResponseNode into a list of TaskOutline objects plus a boolean flag through
 * TaskSrvClient.__unpackGetFinishedTask. The flag travels in a BooleanHolder because a Java method
 * cannot return it alongside the int.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

public abstract class GetFinishedTaskCallback implements ResponseProcessor {
	public GetFinishedTaskCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<TaskOutline> details = new ArrayList<TaskOutline>();
		BooleanHolder unpackHasmores = new BooleanHolder();
		int _ret = TaskSrvClient.__unpackGetFinishedTask(rn, details, unpackHasmores);
		// getValue is read only after the unpack call, so process sees the plain boolean as
		// unpacking left it.
		process(_ret, details, unpackHasmores.getValue());
	}

	protected abstract void process(int result, ArrayList<TaskOutline> details, boolean unpackHasmores);
}
