/*
 * Turns a response node into a result code and a map of brief activity types sorted by Long key,
 * then hands both to the subclass's process method.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetBriefTypeBatchCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __node) {
		// A TreeMap keeps iteration in ascending key order; it is filled by the unpack helper,
		// whose int return becomes the result code.
		TreeMap<Long, BriefActivityType> _rv_map = new TreeMap();
			int _rv_v = ActivityMemberClient.__unpackGetBriefTypeBatch(__node, _rv_map);
			this.process(_rv_v, _rv_map);
	}

	protected abstract void process(int result, TreeMap<Long, BriefActivityType> types);
}
