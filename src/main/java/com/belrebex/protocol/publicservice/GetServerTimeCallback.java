/*
 * Pulls a long server time from the response into a LongHolder through PublicServiceClient. It
 * passes that value with the return code to the subclass's process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetServerTimeCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		LongHolder serverTimeH = new LongHolder();
				
		int ret = PublicServiceClient.__unpackGetServerTime(rn, serverTimeH);
		process(ret, serverTimeH.getValue());
	}

	protected abstract void process(int ret, long serverTime);

}
