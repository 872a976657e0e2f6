/*
 * Unpacks a query-detail reply node into a fresh QueryDetailResponse and Response, then hands both
 * with the returned sequence id to the subclass.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class QueryDetailCallback
    implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode node)
    {
        QueryDetailResponse response = new QueryDetailResponse();
        Response code = new Response();

        int seqId = RedEnvelopesServiceClient.__unpackQueryDetail(node, response, code);
        process(seqId, response, code);
    }

    /**
     * Receives the sequence id from RedEnvelopesServiceClient.__unpackQueryDetail together with
     * both objects.
     */
    protected abstract void process(int seqId, QueryDetailResponse response, Response code);
}
