/*
 * Decodes a sendTraffic reply through TrafficClient into a new LongHolder, then passes the code
 * and the holder's long to process; if decoding stops early, the holder keeps its initial value.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class SendTrafficCallback implements ResponseProcessor{
	
	protected abstract void process(int retcode, long data);

	@Override
	public void __process(ResponseNode data) {
		LongHolder d = new LongHolder();
		int retcode = TrafficClient.__unpackSendTraffic(data, d);
		process(retcode, d.getValue());
	}
}
