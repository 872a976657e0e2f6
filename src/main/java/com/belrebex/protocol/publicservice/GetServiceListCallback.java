/*
 * Unpacks a list of strings from the response into a new ArrayList. It forwards the list with the
 * unpack return code to process, which subclasses implement.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetServiceListCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<String> typeH = new ArrayList<String>();
				
		int ret = PublicServiceClient.__unpackGetServiceList(rn, typeH);
		process(ret, typeH);
	}

	protected abstract void process(int ret, ArrayList<String> type);

}
