/*
 * Adapts a response for callers: FriendCenterClient.__unpackModifyFriendOrgLabel supplies the
 * return code and fills a LongHolder, and both values go to the subclass's process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class ModifyFriendOrgLabelCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        LongHolder version = new LongHolder();
        this.process(FriendCenterClient.__unpackModifyFriendOrgLabel(node, version), version.getValue());
    }

    protected abstract void process(int retCode, long version);
}
