/*
 * Turns a ResponseNode into a list of EventIntro objects through
 * TaskClient.__unpackGetEventToMeByRefId. __process passes the int result and the same list to the
 * abstract process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetEventToMeByRefIdCallback implements ResponseProcessor {
	public GetEventToMeByRefIdCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<EventIntro> events = new ArrayList<EventIntro>();
		int _ret = TaskClient.__unpackGetEventToMeByRefId(rn, events);
		// Forwarded unconditionally; checking result is left to the subclass.
		process(_ret, events);
	}

	protected abstract void process(int result, ArrayList<EventIntro> events);
}
