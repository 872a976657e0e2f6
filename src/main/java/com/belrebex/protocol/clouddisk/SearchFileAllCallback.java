/*
 * Unpacks a list of CloudDiskPathFile results from the response with CloudDiskClient. It then
 * hands the return code and the list to the abstract process method.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathFile;

public abstract class SearchFileAllCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.util.ArrayList<CloudDiskPathFile> fileList);

    @Override
    public void __process(ResponseNode response) {
        // Starts empty and is filled in place by the unpacker, so process sees an empty list if
        // nothing was added.
        java.util.ArrayList<CloudDiskPathFile> fileList = new java.util.ArrayList<CloudDiskPathFile>();
        int retCode = CloudDiskClient.__unpackSearchFileAll(response, fileList);
        process(retCode, fileList);
    }

}
