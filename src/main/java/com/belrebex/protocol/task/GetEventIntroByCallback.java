/*
 * Turns a ResponseNode into a single EventIntro. A blank EventIntro is passed to
 * TaskClient.__unpackGetEventIntroBy, and then the same object and the int result go to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetEventIntroByCallback implements ResponseProcessor {
	public GetEventIntroByCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		EventIntro event = new EventIntro();
		int _ret = TaskClient.__unpackGetEventIntroBy(rn, event);
		process(_ret, event);
	}

	protected abstract void process(int result, EventIntro event);
}
