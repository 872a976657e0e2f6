/*
 * Decodes a sendTrafficDetail reply through TrafficClient into a new list of TrafficGive, then
 * calls process with the code and the list, which can be empty or partly filled when decoding
 * fails.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class SendTrafficDetailCallback implements ResponseProcessor{
	
	protected abstract void process(int retcode, ArrayList<TrafficGive> data);

	@Override
	public void __process(ResponseNode data) {
		ArrayList<TrafficGive> d = new ArrayList<TrafficGive>();
		int retcode = TrafficClient.__unpackSendTrafficDetail(data, d);
		process(retcode, d);
	}
}
