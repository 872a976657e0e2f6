/*
 * Unpacks a refund reply node into a fresh RefundRedEnvelopesResponse and Response, then passes
 * both with the returned sequence id to the subclass.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class RefundRedEnvelopesCallback
    implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode node)
    {
        RefundRedEnvelopesResponse response = new RefundRedEnvelopesResponse();
        Response code = new Response();

        int seqId = RedEnvelopesServiceClient.__unpackRefundRedEnvelopes(node, response, code);
        process(seqId, response, code);
    }

    /**
     * Gets the sequence id returned by RedEnvelopesServiceClient.__unpackRefundRedEnvelopes along
     * with both objects.
     */
    protected abstract void process(int seqId, RefundRedEnvelopesResponse response, Response code);
}
