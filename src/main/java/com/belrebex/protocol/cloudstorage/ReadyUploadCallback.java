/*
 * Adapter for async_readyUpload replies: __process decodes into a new list and passes the code and
 * the list to process. On failure the list is empty or holds only the entries read before the
 * error.
 */
package com.belrebex.protocol.cloudstorage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;

public abstract class ReadyUploadCallback implements ResponseProcessor
{
    public ReadyUploadCallback(){}
    protected abstract void process(int ret, ArrayList<FileUploadInfo> uploadInfo);

    @Override
    public void __process(ResponseNode node)
    {
        ArrayList<FileUploadInfo> uploadInfo = new ArrayList<FileUploadInfo>();
        process(CloudStorageClient.__unpackReadyUpload(node, uploadInfo), uploadInfo);
    }
}
