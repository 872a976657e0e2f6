/*
 * Turns a setSoundType reply into its int result code with IosTokenClient.__unpackSetSoundType and
 * passes that code to the subclass's process method.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetSoundTypeCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _ri) {
        int _local_ret_ = IosTokenClient.__unpackSetSoundType(_ri);
        process(_local_ret_);
    }

    protected abstract void process(int retCode);
}
