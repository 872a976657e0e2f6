/*
 * Unpacks a response into an int result code and a long id, returned through a LongHolder by
 * GroupSpaceClient, and forwards both to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

abstract public class UploadOtherFileCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        LongHolder id = new LongHolder();
        int ret = GroupSpaceClient.__unpackUploadOtherFile(r, id);
        this.process(ret, id.getValue());
    }

    abstract protected void process(int ret, long id);
}
