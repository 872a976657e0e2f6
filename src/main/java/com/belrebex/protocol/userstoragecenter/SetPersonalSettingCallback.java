/*
 * Turns a response node into typed arguments: __process passes a new long holder to
 * __unpackSetPersonalSetting and forwards its int result and the holder's value to process.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class SetPersonalSettingCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        final LongHolder code__ = new LongHolder();

        // The holder is read after the unpack call returns, because Java evaluates arguments left
        // to right.
        process(
                UserStorageCenterClient.__unpackSetPersonalSetting(
                        __node, code__
                ), code__.getValue()
        );
    }


    protected abstract void process(int ___result, long code);
}
