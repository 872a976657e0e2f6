/*
 * Converts a response into a typed callback. __process creates an empty UserBindAccountResponse
 * and an empty Response, passes both with the node to
 * RedEnvelopesServiceClient.__unpackBindAccount, and forwards the returned code and both objects
 * to process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class BindAccountCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        UserBindAccountResponse _result = new UserBindAccountResponse();
        Response _err = new Response();
        int ret = RedEnvelopesServiceClient.__unpackBindAccount(node, _result, _err);
        process(ret, _result, _err);
    }

    protected abstract void process(int ret, UserBindAccountResponse _result, Response _err);
}
