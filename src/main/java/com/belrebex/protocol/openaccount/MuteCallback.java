/*
 * Decodes a mute response with IcOpenAccountClient.__unpackMute and passes the resulting status
 * code to the subclass's process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class MuteCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode rsp) {
        process(IcOpenAccountClient.__unpackMute(rsp));
    }

    protected abstract void process(int ret);
}
