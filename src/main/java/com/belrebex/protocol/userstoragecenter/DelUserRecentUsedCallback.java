/*
 * Adapts a response node to a typed handler: __process hands the node to
 * UserStorageCenterClient.__unpackDelUserRecentUsed and passes its int result to the subclass's
 * process.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelUserRecentUsedCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        process(UserStorageCenterClient.__unpackDelUserRecentUsed(__node));
    }


    protected abstract void process(int ___result);
}
