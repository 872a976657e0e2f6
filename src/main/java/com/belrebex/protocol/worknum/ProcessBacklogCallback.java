/*
 * Turns a raw response into a typed call: __process creates a StringHolder from "", lets
 * WorkNumClient.__unpackProcessBacklog fill it, then passes the returned int and the holder's
 * value to process.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class ProcessBacklogCallback
        implements ResponseProcessor {
    @Override
    public void __process(ResponseNode responseNode) {
        StringHolder resultHolder = new StringHolder("");
        process(
                WorkNumClient.__unpackProcessBacklog(responseNode,
                        resultHolder), resultHolder.getValue());
    }

    protected abstract void process(int retCode, String result);
}
