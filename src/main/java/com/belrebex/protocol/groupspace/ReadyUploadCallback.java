/*
 * Unpacks a response into a fresh list of FileUploadInfo entries and an int result code via
 * GroupSpaceClient, then passes both to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

import java.util.ArrayList;

abstract public class ReadyUploadCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        // Made anew for each response and handed to the subclass as is.
        ArrayList<FileUploadInfo> fileUploadInfos = new ArrayList<FileUploadInfo>();
        int ret = GroupSpaceClient.__unpackReadyUpload(r, fileUploadInfos);
        this.process(ret, fileUploadInfos);
    }

    abstract protected void process(int ret, ArrayList<FileUploadInfo> fileUploadInfos);
}
