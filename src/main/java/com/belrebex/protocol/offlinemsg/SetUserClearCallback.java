/*
 * Calls OfflineMsgClient.__unpackSetUserClear on the response node and hands its int result
 * straight to process, which subclasses must implement.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetUserClearCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode _invoke_response_node) {
        int ret = OfflineMsgClient.__unpackSetUserClear(_invoke_response_node);
        process(ret);
    }

    protected abstract void process(int ret);
}
