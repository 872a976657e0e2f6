/*
 * Adapter for async_getDownUrl replies: __process decodes into a fresh StringHolder and passes the
 * code and the holder's value to process. When decoding fails, that value is whatever a new holder
 * contains.
 */
package com.belrebex.protocol.cloudstorage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetDownUrlCallback implements ResponseProcessor
{
    public GetDownUrlCallback(){}
    protected abstract void process(int ret, String url);

    @Override
    public void __process(ResponseNode node)
    {
        StringHolder url = new StringHolder();
        process(CloudStorageClient.__unpackGetDownUrl(node, url), url.getValue());
    }
}
