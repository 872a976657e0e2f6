/*
 * Decodes a pass-join-apply response through GroupChatClient into a long holder. It then passes
 * the return code and the held apply number to the subclass's process, even when ret reports a
 * failure.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class PassJoinApplyCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        LongHolder applyNo = new LongHolder();
        int ret = GroupChatClient.__unpackPassJoinApply(res, applyNo);
        process(ret, applyNo.getValue());
    }

    protected abstract void process(int ret, long applyNo);
}
