/*
 * Base for asynchronous handlers of the version check. __process creates an empty TreeMap, lets
 * EntSrvClient.__unpackCheckVersion fill it from the reply, and passes the code and the map to
 * process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class CheckVersionCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		TreeMap<Long, Integer> dms = new TreeMap<Long, Integer>();
		int code = EntSrvClient.__unpackCheckVersion(node, dms);
		process(code, dms);
	}

	protected abstract void process(int code, TreeMap<Long, Integer> dms);
}
