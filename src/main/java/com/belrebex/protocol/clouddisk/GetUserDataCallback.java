/*
 * Decodes the user data response into a directory list and a file list via one CloudDiskClient
 * unpacker call. It then passes the return code and both lists to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;

public abstract class GetUserDataCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.util.ArrayList<CloudDiskDirInfo> dirList,  java.util.ArrayList<CloudDiskFileInfo> fileList);

    @Override
    public void __process(ResponseNode response) {
        java.util.ArrayList<CloudDiskDirInfo> dirList = new java.util.ArrayList<CloudDiskDirInfo>();
        java.util.ArrayList<CloudDiskFileInfo> fileList = new java.util.ArrayList<CloudDiskFileInfo>();
        // Both empty lists are filled in place by the unpacker. process receives the same two list
        // objects, so an empty list means the unpacker added nothing to it.
        int retCode = CloudDiskClient.__unpackGetUserData(response, dirList, fileList);
        process(retCode, dirList, fileList);
    }

}
