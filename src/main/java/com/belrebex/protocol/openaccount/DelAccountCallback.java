/*
 * Decodes a response into an int code with IcOpenAccountClient.__unpackDelAccount and passes that
 * code to the subclass's process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelAccountCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        int ret = IcOpenAccountClient.__unpackDelAccount(rsp);
        process(ret);
    }

    protected abstract void process(int ret);
}
