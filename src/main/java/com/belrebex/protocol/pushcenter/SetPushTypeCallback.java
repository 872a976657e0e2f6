/*
 * Turns a setPushType reply into its int result code with IosTokenClient.__unpackSetPushType and
 * passes that code to the subclass's process method.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetPushTypeCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _ri) {
        int _local_ret_ = IosTokenClient.__unpackSetPushType(_ri);
        process(_local_ret_);
    }

    protected abstract void process(int retCode);
}
