/*
 * Turns a ResponseNode into an EventIntro list through TaskClient.__unpackGetEventToMeV2. The list
 * starts empty, and process receives the int result alongside it.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetEventToMeV2Callback implements ResponseProcessor {
	public GetEventToMeV2Callback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<EventIntro> events = new ArrayList<EventIntro>();
		int _ret = TaskClient.__unpackGetEventToMeV2(rn, events);
		// process runs whatever _ret is, so the subclass must check result.
		process(_ret, events);
	}

	protected abstract void process(int result, ArrayList<EventIntro> events);
}
