/*
 * Unpacks a modify-group-feedback response with GroupChatClient into a return code, which is then
 * passed to the subclass's process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyGroupFeedbackCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        int ret = GroupChatClient.__unpackModifyGroupFeedback(res);
        process(ret);
    }

    protected abstract void process(int ret);
}
