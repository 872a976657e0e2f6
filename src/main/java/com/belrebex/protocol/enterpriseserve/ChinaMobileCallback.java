/*
 * Bridges an asynchronous chinaMobile reply to subclass code: __process decodes the node into a
 * new ChinaMobileInfo with EnterpriseServeClient.__unpackChinaMobile, then calls process with the
 * resulting code and object.
 */
package com.belrebex.protocol.enterpriseserve;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.homepage.ChinaMobileInfo;

public abstract class ChinaMobileCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		ChinaMobileInfo info = new ChinaMobileInfo();
		int returnCode = EnterpriseServeClient.__unpackChinaMobile(node, info);
		process(returnCode, info);
	}

	abstract protected void process(int returnCode, ChinaMobileInfo info);
}
