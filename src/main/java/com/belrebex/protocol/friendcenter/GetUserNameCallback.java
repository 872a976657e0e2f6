/*
 * Adapts a user-name response: __process has FriendCenterClient unpack the return code and fill a
 * StringHolder, then passes the code and the held name to process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetUserNameCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StringHolder name = new StringHolder();
        this.process(FriendCenterClient.__unpackGetUserName(node, name), name.getValue());
    }

    protected abstract void process(int retCode, String name);
}
