/*
 * Turns a ResponseNode into one EventDetail. __process makes a blank EventDetail, lets
 * TaskClient.__unpackGetEventDetail work on it, and then passes the int result and that same
 * object to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetEventDetailCallback implements ResponseProcessor {
	public GetEventDetailCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		EventDetail event = new EventDetail();
		int _ret = TaskClient.__unpackGetEventDetail(rn, event);
		process(_ret, event);
	}

	protected abstract void process(int result, EventDetail event);
}
