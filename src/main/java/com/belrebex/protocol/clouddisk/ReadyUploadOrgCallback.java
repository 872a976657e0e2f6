/*
 * Unpacks a list of FileUploadInfo entries for an org upload from the response via
 * CloudDiskClient. It then passes the return code and the list to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

public abstract class ReadyUploadOrgCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.util.ArrayList<FileUploadInfo> uploadInfo);

    @Override
    public void __process(ResponseNode response) {
        // Starts empty and is filled in place by the unpacker; process gets this same object, so
        // it stays empty if nothing was added.
        java.util.ArrayList<FileUploadInfo> uploadInfo = new java.util.ArrayList<FileUploadInfo>();
        int retCode = CloudDiskClient.__unpackReadyUploadOrg(response, uploadInfo);
        process(retCode, uploadInfo);
    }

}
