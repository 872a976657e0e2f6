/*
 * Turns a ResponseNode into a list of EventIntro objects through
 * TaskClient.__unpackGetEventFromMeByRefId, then forwards the int result and the list to the
 * subclass.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetEventFromMeByRefIdCallback implements ResponseProcessor {
	public GetEventFromMeByRefIdCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<EventIntro> unpackEvents = new ArrayList<EventIntro>();
		int _ret = TaskClient.__unpackGetEventFromMeByRefId(rn, unpackEvents);
		// process is called whatever value _ret holds, because nothing is checked here, so
		// implementations must inspect result themselves.
		process(_ret, unpackEvents);
	}

	protected abstract void process(int result, ArrayList<EventIntro> unpackEvents);
}
