/*
 * Turns a ResponseNode into a list of EventIntro objects through
 * TaskClient.__unpackGetEventFromMe. The list starts empty, and it reaches process together with
 * the unpack call's int result.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetEventFromMeCallback implements ResponseProcessor {
	public GetEventFromMeCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<EventIntro> unpackEvents = new ArrayList<EventIntro>();
		int _ret = TaskClient.__unpackGetEventFromMe(rn, unpackEvents);
		// No branch on _ret, so process runs for every response this processor receives.
		process(_ret, unpackEvents);
	}

	protected abstract void process(int result, ArrayList<EventIntro> unpackEvents);
}
