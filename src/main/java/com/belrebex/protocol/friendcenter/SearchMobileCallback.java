/*
 * Adapts a mobile-search response: FriendCenterClient.__unpackSearchMobile returns the code and
 * fills two StringHolders, and process receives the code plus the held uid and name values.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class SearchMobileCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StringHolder uid = new StringHolder();
        StringHolder name = new StringHolder();
        this.process(FriendCenterClient.__unpackSearchMobile(node, uid, name), uid.getValue(), name.getValue());
    }

    protected abstract void process(int retCode, String uid, String name);
}
