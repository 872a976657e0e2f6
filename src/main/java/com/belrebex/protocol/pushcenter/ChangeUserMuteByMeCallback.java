/*
 * Turns a change-user-mute-by-me response into a single result code and hands it to a subclass
 * through process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ChangeUserMuteByMeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        // IosTokenClient does the decoding, and no payload besides the returned code is read.
        int retcode_ = IosTokenClient.__unpackChangeUserMuteByMe(res);
        process(retcode_);
    }

    protected abstract void process(int retcode_);
}
