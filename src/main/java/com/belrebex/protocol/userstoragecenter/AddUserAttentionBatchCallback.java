/*
 * Turns a response node into typed arguments. __process creates a boolean and a long holder,
 * passes both to __unpackAddUserAttentionBatch, and forwards its int result and the two holder
 * values to process.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;

public abstract class AddUserAttentionBatchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        final BooleanHolder isChang__ = new BooleanHolder();
        final LongHolder oldTopFlag__ = new LongHolder();

        // Java evaluates arguments left to right, so both holders are read only after the unpack
        // call has returned.
        process(
                UserStorageCenterClient.__unpackAddUserAttentionBatch(
                        __node, isChang__, oldTopFlag__
                ), isChang__.getValue(), oldTopFlag__.getValue()
        );
    }


    protected abstract void process(int ___result, boolean isChang, long oldTopFlag);
}
