/*
 * Turns a ResponseNode into four lists of EventAttVo. __process creates the lists empty, passes
 * all four to TaskClient.__unpackGetConfirmDetail, and forwards the int it returns, together with
 * the same list instances, to process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetConfirmDetailCallback implements ResponseProcessor {
	public GetConfirmDetailCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<EventAttVo> agrees = new ArrayList<EventAttVo>();
		ArrayList<EventAttVo> refuses = new ArrayList<EventAttVo>();
		ArrayList<EventAttVo> taskMans = new ArrayList<EventAttVo>();
		ArrayList<EventAttVo> unpackVotes = new ArrayList<EventAttVo>();
		// All four lists share one element type, so a swapped argument here or in the process call
		// would compile silently; the order agrees, refuses, taskMans, unpackVotes must match in
		// both calls.
		int _ret = TaskClient.__unpackGetConfirmDetail(rn, agrees, refuses, taskMans, unpackVotes);
		process(_ret, agrees, refuses, taskMans, unpackVotes);
	}

	protected abstract void process(int result, ArrayList<EventAttVo> agrees, ArrayList<EventAttVo> refuses, ArrayList<EventAttVo> taskMans, ArrayList<EventAttVo> unpackVotes);
}
