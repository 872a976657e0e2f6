/*
 * Unpacks a response into an int result code and a URL string via a StringHolder and
 * GroupSpaceClient, then passes both to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

abstract public class GetDownUrlCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode r)
    {
        StringHolder url = new StringHolder();
        int ret = GroupSpaceClient.__unpackGetDownUrl(r, url);
        this.process(ret, url.getValue());
    }

    abstract protected void process(int ret, String url);
}
