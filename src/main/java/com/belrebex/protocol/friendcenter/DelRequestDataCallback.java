/*
 * Turns a raw response into one call to process, passing the return code that
 * FriendCenterClient.__unpackDelRequestData reads from the node.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelRequestDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        this.process(FriendCenterClient.__unpackDelRequestData(node));
    }

    protected abstract void process(int retCode);
}
