/*
 * Unpacks a response into an int result code and a string id, returned through a StringHolder by
 * GroupSpaceClient, and forwards both to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

abstract public class UploadEndCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        StringHolder id = new StringHolder();
        int ret = GroupSpaceClient.__unpackUploadEnd(r, id);
        this.process(ret, id.getValue());
    }

    abstract protected void process(int ret, String id);
}
