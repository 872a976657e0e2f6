/*
 * Decodes the file search response into a CloudDiskPathFile list through CloudDiskClient. It then
 * passes the return code and that list to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathFile;

public abstract class SearchFileCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.util.ArrayList<CloudDiskPathFile> fileList);

    @Override
    public void __process(ResponseNode response) {
        // Populated in place by the unpacker; process receives this same list object after the
        // call.
        java.util.ArrayList<CloudDiskPathFile> fileList = new java.util.ArrayList<CloudDiskPathFile>();
        int retCode = CloudDiskClient.__unpackSearchFile(response, fileList);
        process(retCode, fileList);
    }

}
