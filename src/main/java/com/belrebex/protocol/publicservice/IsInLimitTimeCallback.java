/*
 * Reads one boolean from the response into a BooleanHolder through PublicServiceClient. It passes
 * that value and the unpack return code to the subclass's process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class IsInLimitTimeCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		BooleanHolder typeH = new BooleanHolder();
				
		int ret = PublicServiceClient.__unpackIsInLimitTime(rn, typeH);
		process(ret, typeH.getValue());
	}

	protected abstract void process(int ret, boolean type);

}
