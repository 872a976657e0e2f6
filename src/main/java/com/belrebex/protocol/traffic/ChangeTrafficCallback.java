/*
 * Adapts a changeTraffic reply for subclasses: __process decodes it through
 * TrafficClient.__unpackChangeTraffic and hands only the resulting code to process.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ChangeTrafficCallback implements ResponseProcessor{
	
	protected abstract void process(int retcode);

	@Override
	public void __process(ResponseNode data) {
		int retcode = TrafficClient.__unpackChangeTraffic(data);
		process(retcode);
	}
}
