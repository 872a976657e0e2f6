/*
 * Unpacks a response into a fresh list of path entries and an int result code via
 * GroupSpaceClient, then hands both to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupspacestruct.GroupSpacePathInfo;

import java.util.ArrayList;

abstract public class GetDirPathCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        // Created empty for each response and passed to the unpack call.
        ArrayList<GroupSpacePathInfo> paths = new ArrayList<GroupSpacePathInfo>();
        int ret = GroupSpaceClient.__unpackGetDirPath(r, paths);
        this.process(ret, paths);
    }

    abstract protected void process(int ret, ArrayList<GroupSpacePathInfo> paths);
}
