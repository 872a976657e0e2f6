/*
 * Turns a ResponseNode into four EventAttVo lists through TaskClient.__unpackGetConfirmDetailV2.
 * Each list starts empty, and the returned int and the same list objects go straight to the
 * abstract process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetConfirmDetailV2Callback implements ResponseProcessor {
	public GetConfirmDetailV2Callback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<EventAttVo> agrees = new ArrayList<EventAttVo>();
		ArrayList<EventAttVo> refuses = new ArrayList<EventAttVo>();
		ArrayList<EventAttVo> taskMans = new ArrayList<EventAttVo>();
		ArrayList<EventAttVo> unpackVotes = new ArrayList<EventAttVo>();
		// The four lists have the same type, so the compiler will not catch a reordering; keep
		// agrees, refuses, taskMans, unpackVotes in this order for both the unpack call and
		// process.
		int _ret = TaskClient.__unpackGetConfirmDetailV2(rn, agrees, refuses, taskMans, unpackVotes);
		process(_ret, agrees, refuses, taskMans, unpackVotes);
	}

	protected abstract void process(int result, ArrayList<EventAttVo> agrees, ArrayList<EventAttVo> refuses, ArrayList<EventAttVo> taskMans, ArrayList<EventAttVo> unpackVotes);
}
