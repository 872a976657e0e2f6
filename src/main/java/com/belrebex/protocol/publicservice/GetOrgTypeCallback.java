/*
 * Reads one integer from the response into an IntHolder through PublicServiceClient. It forwards
 * that value with the unpack return code to the abstract process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgTypeCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		IntHolder typeH = new IntHolder();
				
		int ret = PublicServiceClient.__unpackGetOrgType(rn, typeH);
		process(ret, typeH.getValue());
	}

	protected abstract void process(int ret, int type);

}
