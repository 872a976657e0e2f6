/*
 * Unpacks three outputs, an int carrier value plus area and post strings, into holders through
 * PublicServiceClient. It then calls process with the return code and the holders' values in that
 * order. process runs whatever the code is, so a subclass reads ret before relying on the other
 * values.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetMobileTypeCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		IntHolder mobileCarrierH = new IntHolder();
		StringHolder areaH = new StringHolder();
		StringHolder postH = new StringHolder();
				
		int ret = PublicServiceClient.__unpackGetMobileType(rn, mobileCarrierH, areaH, postH);
		process(ret, mobileCarrierH.getValue(), areaH.getValue(), postH.getValue());
	}

	protected abstract void process(int ret, int mobileCarrier, String area, String post);

}
