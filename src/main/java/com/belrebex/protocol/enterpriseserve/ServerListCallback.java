/*
 * Bridges an asynchronous serverList reply to subclass code: __process decodes the node into a new
 * EntServerInfo with EnterpriseServeClient.__unpackServerList, then calls process with the
 * resulting code and object.
 */
package com.belrebex.protocol.enterpriseserve;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.homepage.EntServerInfo;

public abstract class ServerListCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		EntServerInfo info = new EntServerInfo();
		int returnCode = EnterpriseServeClient.__unpackServerList(node, info);
		process(returnCode, info);
	}

	abstract protected void process(int returnCode, EntServerInfo info);
}
