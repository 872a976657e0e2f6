/*
 * Adapter for async_getFiles replies: __process decodes into a fresh IntHolder and a new list,
 * then hands process the code, totalCount and files. process runs even on failure, receiving
 * whatever was decoded before the error.
 */
package com.belrebex.protocol.cloudstorage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;

import java.util.ArrayList;

public abstract class GetFilesCallback implements ResponseProcessor
{
    public GetFilesCallback(){}
    protected abstract void process(int ret, int totalCount, ArrayList<CloudStorageFileInfo> files);

    @Override
    public void __process(ResponseNode node)
    {
        IntHolder totalCount = new IntHolder();
        ArrayList<CloudStorageFileInfo> files = new ArrayList<CloudStorageFileInfo>();
        process(CloudStorageClient.__unpackGetFiles(node, totalCount, files), totalCount.getValue(), files);
    }
}
