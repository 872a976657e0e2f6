/*
 * Turns a ResponseNode into a list of ScheduleDetail objects through
 * TaskClient.__unpackGetScheduleByRange. The list starts empty, and it reaches process together
 * with the int result.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetScheduleByRangeCallback implements ResponseProcessor {
	public GetScheduleByRangeCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<ScheduleDetail> schedules = new ArrayList<ScheduleDetail>();
		int _ret = TaskClient.__unpackGetScheduleByRange(rn, schedules);
		// No branch on _ret; process runs for every response.
		process(_ret, schedules);
	}

	protected abstract void process(int result, ArrayList<ScheduleDetail> schedules);
}
