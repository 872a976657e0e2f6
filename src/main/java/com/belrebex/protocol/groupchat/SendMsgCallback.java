/*
 * Unpacks a send-message response through GroupChatClient into two long holders and one int
 * holder. It then calls process with the return code, msgId, beginMsgId and filterSen. All three
 * values are read from the holders after unpacking, whether or not ret reports success.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SendMsgCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        LongHolder msgId = new LongHolder();
        LongHolder beginMsgId = new LongHolder();
        IntHolder filterSen = new IntHolder();
        int ret = GroupChatClient.__unpackSendMsg(res, msgId, beginMsgId, filterSen);
        process(ret, msgId.getValue(), beginMsgId.getValue(), filterSen.getValue());
    }

    protected abstract void process(int ret, long msgId, long beginMsgId, int filterSen);
}
