/*
 * Turns a packet-count response into an int count and passes it, with the return code, to the
 * subclass.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetPacketsCountCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        IntHolder count = new IntHolder();
        int ret = RedPacketClient.__unpackGetPacketsCount(node, count);
        process(ret, count.getValue());
    }

    /**
     * count comes from an IntHolder that is read after unpacking.
     */
    protected abstract void process(int ret, int count);
}
