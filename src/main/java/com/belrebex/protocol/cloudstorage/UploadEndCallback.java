/*
 * Adapter for async_uploadEnd replies: __process decodes into a new CloudStorageFileInfo and
 * always passes it to process. On failure that object may be unfilled or only partly filled.
 */
package com.belrebex.protocol.cloudstorage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;

public abstract class UploadEndCallback implements ResponseProcessor
{
    public UploadEndCallback(){}
    protected abstract void process(int ret, CloudStorageFileInfo finfo);

    @Override
    public void __process(ResponseNode node)
    {
        CloudStorageFileInfo finfo = new CloudStorageFileInfo();
        process(CloudStorageClient.__unpackUploadEnd(node, finfo), finfo);
    }
}
