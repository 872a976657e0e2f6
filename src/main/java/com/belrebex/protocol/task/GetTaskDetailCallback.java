/*
 * Turns a ResponseNode into a TaskDetail and a long through TaskSrvClient.__unpackGetTaskDetail.
 * The long travels in a LongHolder, and both values go to process with the int result.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class GetTaskDetailCallback implements ResponseProcessor {
	public GetTaskDetailCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		TaskDetail detail = new TaskDetail();
		LongHolder unpackTaskId = new LongHolder();
		int _ret = TaskSrvClient.__unpackGetTaskDetail(rn, detail, unpackTaskId);
		// unpackTaskId is unwrapped only after the unpack call, so process receives the plain
		// long.
		process(_ret, detail, unpackTaskId.getValue());
	}

	protected abstract void process(int result, TaskDetail detail, long unpackTaskId);
}
