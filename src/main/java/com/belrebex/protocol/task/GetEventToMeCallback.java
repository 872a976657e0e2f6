/*
 * Turns a ResponseNode into an EventIntro list through TaskClient.__unpackGetEventToMe. The list
 * starts empty, and the unpack call's int result and the list are handed to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetEventToMeCallback implements ResponseProcessor {
	public GetEventToMeCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<EventIntro> events = new ArrayList<EventIntro>();
		int _ret = TaskClient.__unpackGetEventToMe(rn, events);
		// No check on _ret happens here; process always runs.
		process(_ret, events);
	}

	protected abstract void process(int result, ArrayList<EventIntro> events);
}
