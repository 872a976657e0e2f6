/*
 * Turns a raw response into a call to the subclass's process with only the int result code from
 * GroupSpaceClient.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

abstract public class MoveDataCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        int ret = GroupSpaceClient.__unpackMoveData(r);
        this.process(ret);
    }

    abstract protected void process(int ret);
}
