/*
 * Adapts a ResponseNode to a typed callback: __process creates an empty StringHolder and Response,
 * passes them to RedEnvelopesServiceClient.__unpackSendRedEnvelopesSignature to fill, and gives
 * its int result, as reqId, with both values to the subclass's process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class SendRedEnvelopesSignatureCallback implements ResponseProcessor {

	protected abstract void process(int reqId , String sign, Response response );

	@Override
	public void __process(ResponseNode _ResponseNode)
	{
		StringHolder sign = new StringHolder();
		Response response = new Response();
		int __ret = RedEnvelopesServiceClient.__unpackSendRedEnvelopesSignature(_ResponseNode,sign,response);
		process(__ret,sign.getValue(),response);
	}
}
