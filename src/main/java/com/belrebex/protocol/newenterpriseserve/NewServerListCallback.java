/*
 * Adapts an asynchronous newServerList reply to a typed callback: __process decodes it into a
 * fresh EntServerInfo through the client's static decoder, then passes the result code and that
 * object to the subclass's process.
 */
package com.belrebex.protocol.newenterpriseserve;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.homepage.EntServerInfo;

public abstract class NewServerListCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		EntServerInfo __param_entServerInfo = new EntServerInfo();
		int __r__ = NewEnterpriseServeClient.__unpackNewServerList(__rsp__, __param_entServerInfo);
		process(__r__, __param_entServerInfo);
	}

	protected abstract void process(int res, EntServerInfo entServerInfo);

}
