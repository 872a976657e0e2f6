/*
 * Unpacks a get-user-join-control response through GroupChatClient into a boolean holder. It then
 * calls the subclass's process with the return code and whatever mode the holder contains, even
 * when ret reports a failure.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetUserJoinControlCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        BooleanHolder mode = new BooleanHolder();
        int ret = GroupChatClient.__unpackGetUserJoinControl(res, mode);
        process(ret, mode.getValue());
    }

    protected abstract void process(int ret, boolean mode);
}
