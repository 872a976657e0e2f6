/*
 * Turns a ResponseNode into a list of TaskOutline objects through
 * TaskSrvClient.__unpackGetUnFinishedTask. The empty list is filled by that call and then
 * forwarded with the int result.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUnFinishedTaskCallback implements ResponseProcessor {
	public GetUnFinishedTaskCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<TaskOutline> details = new ArrayList<TaskOutline>();
		int _ret = TaskSrvClient.__unpackGetUnFinishedTask(rn, details);
		// process runs whatever _ret holds.
		process(_ret, details);
	}

	protected abstract void process(int result, ArrayList<TaskOutline> details);
}
