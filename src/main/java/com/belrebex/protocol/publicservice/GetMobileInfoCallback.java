/*
 * Decodes a response into a fresh MobileInfo through PublicServiceClient. It passes the return
 * code with that object to the subclass's process, whatever the code is.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetMobileInfoCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		MobileInfo mobileInfoH = new MobileInfo();
				
		int ret = PublicServiceClient.__unpackGetMobileInfo(rn, mobileInfoH);
		process(ret, mobileInfoH);
	}

	protected abstract void process(int ret, MobileInfo mobileInfo);

}
