/*
 * Adapter for async_modifyFileName replies: __process decodes the response with
 * CloudStorageClient.__unpackModifyFileName and passes the resulting code to the subclass's
 * process.
 */
package com.belrebex.protocol.cloudstorage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyFileNameCallback implements ResponseProcessor
{
    public ModifyFileNameCallback(){}
    protected abstract void process(int ret);

    @Override
    public void __process(ResponseNode node)
    {
        process(CloudStorageClient.__unpackModifyFileName(node));
    }
}
