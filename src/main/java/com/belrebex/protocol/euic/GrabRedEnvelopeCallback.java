/*
 * Decodes a response for a typed callback. A new GrabRedEnvelopeResponse and a new Response go
 * with the node to RedEnvelopesServiceClient.__unpackGrabRedEnvelope, and the int it returns is
 * passed with both objects to process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GrabRedEnvelopeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        GrabRedEnvelopeResponse _result = new GrabRedEnvelopeResponse();
        Response _err = new Response();
        int ret = RedEnvelopesServiceClient.__unpackGrabRedEnvelope(node, _result, _err);
        process(ret, _result, _err);
    }

    protected abstract void process(int ret, GrabRedEnvelopeResponse _result, Response _err);
}
