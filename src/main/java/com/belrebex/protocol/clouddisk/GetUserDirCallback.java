/*
 * Unpacks a list of CloudDiskDirInfo entries from the response with CloudDiskClient. It then gives
 * the return code and that list to the abstract process method.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;

public abstract class GetUserDirCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.util.ArrayList<CloudDiskDirInfo> dirList);

    @Override
    public void __process(ResponseNode response) {
        // Starts empty and is populated in place by the unpacker before process sees it.
        java.util.ArrayList<CloudDiskDirInfo> dirList = new java.util.ArrayList<CloudDiskDirInfo>();
        int retCode = CloudDiskClient.__unpackGetUserDir(response, dirList);
        process(retCode, dirList);
    }

}
