/*
 * Adapts a ResponseNode to a typed callback: __process builds an empty
 * SendRedEnvelopesThirdResponseCheckResponse and Response, passes them to
 * RedEnvelopesServiceClient.__unpackSendRedEnvelopesThirdResponseCheck to fill, and hands its int
 * result, as reqId, with both objects to the subclass's process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SendRedEnvelopesThirdResponseCheckCallback implements ResponseProcessor {

	protected abstract void process(int reqId , SendRedEnvelopesThirdResponseCheckResponse resp, Response response );

	@Override
	public void __process(ResponseNode _ResponseNode)
	{
		SendRedEnvelopesThirdResponseCheckResponse resp = new SendRedEnvelopesThirdResponseCheckResponse();
		Response response = new Response();
		int __ret = RedEnvelopesServiceClient.__unpackSendRedEnvelopesThirdResponseCheck(_ResponseNode,resp,response);
		process(__ret,resp,response);
	}
}
