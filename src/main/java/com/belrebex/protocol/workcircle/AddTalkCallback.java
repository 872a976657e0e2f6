/*
 * Decodes an AddTalk reply. A LongHolder is passed to WorkCircleClient.__unpackAddTalk, and
 * process receives the int result and the holder's long value, read after that call returns.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddTalkCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        LongHolder talkId = new LongHolder();
        int result = WorkCircleClient.__unpackAddTalk(rsn,talkId);
        process(result,talkId.getValue());
    }
    protected abstract void process(int result,long talkId);
}
