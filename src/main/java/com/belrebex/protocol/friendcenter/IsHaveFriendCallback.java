/*
 * Adapts a response for callers: FriendCenterClient.__unpackIsHaveFriend supplies the return code
 * and fills a BooleanHolder, and both values go to the subclass's process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class IsHaveFriendCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        BooleanHolder haveFriend = new BooleanHolder();
        this.process(FriendCenterClient.__unpackIsHaveFriend(node, haveFriend), haveFriend.getValue());
    }

    protected abstract void process(int retCode, boolean haveFriend);
}
