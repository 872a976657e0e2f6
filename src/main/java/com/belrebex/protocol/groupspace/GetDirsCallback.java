/*
 * Unpacks a response into a fresh list of directory entries and an int result code via
 * GroupSpaceClient, then hands both to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;

import java.util.ArrayList;

abstract public class GetDirsCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        // A new list for each response, so nothing carries over between calls.
        ArrayList<GroupSpaceDirInfo> dirs = new ArrayList<GroupSpaceDirInfo>();
        int ret = GroupSpaceClient.__unpackGetDirs(r, dirs);
        this.process(ret, dirs);
    }

    abstract protected void process(int ret, ArrayList<GroupSpaceDirInfo> dirs);
}
