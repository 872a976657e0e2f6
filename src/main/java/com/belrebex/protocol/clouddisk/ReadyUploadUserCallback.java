/*
 * Decodes the user upload preparation response into a FileUploadInfo list with CloudDiskClient. It
 * then gives the return code and that list to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;

public abstract class ReadyUploadUserCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.util.ArrayList<FileUploadInfo> uploadInfo);

    @Override
    public void __process(ResponseNode response) {
        // The unpacker adds entries to this initially empty list, and process receives the same
        // list object.
        java.util.ArrayList<FileUploadInfo> uploadInfo = new java.util.ArrayList<FileUploadInfo>();
        int retCode = CloudDiskClient.__unpackReadyUploadUser(response, uploadInfo);
        process(retCode, uploadInfo);
    }

}
