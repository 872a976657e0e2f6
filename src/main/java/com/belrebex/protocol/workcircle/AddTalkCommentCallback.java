/*
 * Decodes an AddTalkComment reply. An IntHolder is passed to
 * WorkCircleClient.__unpackAddTalkComment, and process receives the int result and the holder's
 * int value, read after that call returns.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddTalkCommentCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        IntHolder count = new IntHolder();
        int result = WorkCircleClient.__unpackAddTalkComment(rsn,count);
        process(result,count.getValue());
    }
    protected abstract void process(int result,int count);
}
