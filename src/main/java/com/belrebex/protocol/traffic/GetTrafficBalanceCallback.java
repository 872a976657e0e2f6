/*
 * Decodes a getTrafficBalance reply into a new TrafficCount through TrafficClient, then passes the
 * code and that object to process, even when decoding failed.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetTrafficBalanceCallback implements ResponseProcessor{
	
	protected abstract void process(int retcode, TrafficCount data);

	@Override
	public void __process(ResponseNode data) {
		TrafficCount d = new TrafficCount();
		int retcode = TrafficClient.__unpackGetTrafficBalance(data, d);
		process(retcode, d);
	}
}
