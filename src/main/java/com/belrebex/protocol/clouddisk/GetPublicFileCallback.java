/*
 * Unpacks a list of CloudDiskFileInfo entries from the response via CloudDiskClient. It then gives
 * the return code and that list to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;

public abstract class GetPublicFileCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.util.ArrayList<CloudDiskFileInfo> fileList);

    @Override
    public void __process(ResponseNode response) {
        // Starts empty and is filled in place by the unpacker; process gets this same list object,
        // so it is empty if nothing was added.
        java.util.ArrayList<CloudDiskFileInfo> fileList = new java.util.ArrayList<CloudDiskFileInfo>();
        int retCode = CloudDiskClient.__unpackGetPublicFile(response, fileList);
        process(retCode, fileList);
    }

}
