/*
 * Turns a raw response into one call to process, passing the return code that
 * FriendCenterClient.__unpackAddFriend reads from the node.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddFriendCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        this.process(FriendCenterClient.__unpackAddFriend(node));
    }

    protected abstract void process(int retCode);
}
