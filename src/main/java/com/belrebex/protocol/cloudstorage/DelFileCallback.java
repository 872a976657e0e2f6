/*
 * Adapter for async_delFile replies: __process decodes the response with
 * CloudStorageClient.__unpackDelFile and passes the resulting code to the subclass's process.
 */
package com.belrebex.protocol.cloudstorage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelFileCallback implements ResponseProcessor
{
    public DelFileCallback(){}
    protected abstract void process(int ret);

    @Override
    public void __process(ResponseNode node)
    {
        process(CloudStorageClient.__unpackDelFile(node));
    }
}
