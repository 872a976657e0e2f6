/*
 * Unpacks the response node into a ByteArrayHolder through TaskClient's helper, then passes the
 * helper's int result and the holder's byte array to the subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.ByteArrayHolder;

public abstract class GetAnnouContentCallback
    implements ResponseProcessor
{

    public GetAnnouContentCallback()
    {
    }

    @Override
    public void __process(ResponseNode responsenode)
    {
        ByteArrayHolder content = new ByteArrayHolder();
        int i = TaskClient.__unpackGetAnnouContent(responsenode, content);
        process(i, content.getValue());
    }

    protected abstract void process(int i, byte abyte0[]);
}
