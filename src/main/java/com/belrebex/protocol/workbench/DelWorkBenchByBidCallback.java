/*
 * Passes the return code that WorkBenchClient decodes from a delWorkBenchByBid response to the
 * subclass's process method.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelWorkBenchByBidCallback implements ResponseProcessor{
    @Override
    public void __process(ResponseNode obj) {
        int ret=WorkBenchClient.__unpackDelWorkBenchByBid(obj);
        process(ret);
    }
    protected abstract void process(int ret);
}
