/*
 * Decodes a get-push-type response into a result code and an int push type, then hands both to a
 * subclass through process.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetPushTypeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        // A new IntHolder for each response receives the decoded push type, and its value is read
        // once unpacking returns.
        IntHolder pushType = new IntHolder();
        int retcode_ = IosTokenClient.__unpackGetPushType(res, pushType);
        process(retcode_, pushType.getValue());
    }

    protected abstract void process(int retcode_, int pushType_);
}
