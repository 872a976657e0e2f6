/*
 * Turns a raw response into a call to the subclass's process carrying only the int result code
 * that GroupSpaceClient unpacks.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

abstract public class ModifyDirNameCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        int ret = GroupSpaceClient.__unpackModifyDirName(r);
        this.process(ret);
    }

    abstract protected void process(int ret);
}
