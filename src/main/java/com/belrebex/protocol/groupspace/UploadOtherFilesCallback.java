/*
 * Unpacks a response into an int result code and a TreeMap of long keys to long values via
 * GroupSpaceClient, then passes both to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

abstract public class UploadOtherFilesCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        TreeMap<Long, Long> fileIds = new TreeMap<Long, Long>();
        int ret = GroupSpaceClient.__unpackUploadOtherFiles(r, fileIds);
        this.process(ret, fileIds);
    }

    abstract protected void process(int ret, TreeMap<Long, Long> fileIds);
}
