/*
 * Turns a ResponseNode into a list of Announcement objects. __process creates an empty list and
 * passes it to TaskClient.__unpackGetAnnouIntro, then forwards the returned int and that same list
 * to the subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetAnnouIntroCallback implements ResponseProcessor {
	public GetAnnouIntroCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<Announcement> intros = new ArrayList<Announcement>();
		int _ret = TaskClient.__unpackGetAnnouIntro(rn, intros);
		process(_ret, intros);
	}

	protected abstract void process(int result, ArrayList<Announcement> intros);
}
