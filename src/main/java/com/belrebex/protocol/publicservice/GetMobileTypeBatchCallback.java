/*
 * Collects results into a TreeMap keyed by string, so process sees the entries sorted by key. The
 * map and the unpack return code go to the subclass.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetMobileTypeBatchCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		TreeMap<String, MobileInfo> infos = new TreeMap<String, MobileInfo>();
		
		int ret = PublicServiceClient.__unpackGetMobileTypeBatch(rn, infos);
		process(ret, infos);
	}

	protected abstract void process(int ret, TreeMap<String, MobileInfo> infos);

}
