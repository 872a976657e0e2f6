/*
 * Turns a clear-dev-token response into a single result code and hands it to a subclass through
 * process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ClearDevTokenCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        int retcode_ = IosTokenClient.__unpackClearDevToken(res);
        // Subclasses receive only the code that IosTokenClient's unpacker returns.
        process(retcode_);
    }

    protected abstract void process(int retcode_);
}
