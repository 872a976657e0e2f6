/*
 * Converts a response into a typed callback. A StringHolder and an empty Response go with the node
 * to RedEnvelopesServiceClient.__unpackBindAccountSignature. The holder is then unwrapped, so
 * process receives a plain String along with the code and the Response.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class BindAccountSignatureCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        StringHolder _result = new StringHolder();
        Response _err = new Response();
        int ret = RedEnvelopesServiceClient.__unpackBindAccountSignature(node, _result, _err);
        process(ret, _result.getValue(), _err);
    }

    protected abstract void process(int ret, String _result, Response _err);
}
