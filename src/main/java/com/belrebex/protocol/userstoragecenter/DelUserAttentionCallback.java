/*
 * Turns a response node into typed arguments: __process passes a new long holder to
 * __unpackDelUserAttention and forwards its int result and the holder's value to process.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class DelUserAttentionCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        final LongHolder oldTopFlag__ = new LongHolder();

        // The holder is read after the unpack call returns, because Java evaluates arguments left
        // to right.
        process(
                UserStorageCenterClient.__unpackDelUserAttention(
                        __node, oldTopFlag__
                ), oldTopFlag__.getValue()
        );
    }


    protected abstract void process(int ___result, long oldTopFlag);
}
