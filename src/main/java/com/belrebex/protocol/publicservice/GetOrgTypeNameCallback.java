/*
 * Reads one name string from the response into a StringHolder through PublicServiceClient. It
 * forwards that string with the unpack return code to the abstract process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgTypeNameCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		StringHolder nameH = new StringHolder();
				
		int ret = PublicServiceClient.__unpackGetOrgTypeName(rn, nameH);
		process(ret, nameH.getValue());
	}

	protected abstract void process(int ret, String name);

}
