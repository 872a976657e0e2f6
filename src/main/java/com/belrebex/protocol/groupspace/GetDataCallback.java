/*
 * Unpacks a response into two fresh lists, directory entries and file entries, plus an int result
 * code via GroupSpaceClient, then passes all three to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;

import java.util.ArrayList;

abstract public class GetDataCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        // New lists are made for each response, so each process call gets its own lists that the
        // subclass may keep.
        ArrayList<GroupSpaceDirInfo> dirs = new ArrayList<GroupSpaceDirInfo>();
        ArrayList<GroupSpaceFileInfo> fileInfos = new ArrayList<GroupSpaceFileInfo>();
        int ret = GroupSpaceClient.__unpackGetData(r, dirs, fileInfos);
        this.process(ret, dirs, fileInfos);
    }

    abstract protected void process(int ret, ArrayList<GroupSpaceDirInfo> dirs,
            ArrayList<GroupSpaceFileInfo> fileInfos);
}
