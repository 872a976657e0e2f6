/*
 * Turns a raw response into a typed call: __process lets WorkNumClient.__unpackGetNum fill an
 * IntHolder, and Java's left-to-right argument evaluation reads the holder's value only after
 * that.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetNumCallback
        implements ResponseProcessor {
    @Override
    public void __process(ResponseNode responseNode) {
        IntHolder numHolder = new IntHolder();
        process(
                WorkNumClient.__unpackGetNum(responseNode, numHolder),
                numHolder.getValue());
    }

    protected abstract void process(int retCode, int num);
}
