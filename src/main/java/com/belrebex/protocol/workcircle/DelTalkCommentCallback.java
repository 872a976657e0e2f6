/*
 * Carries only an int status for the DelTalkComment reply: __process reads it via
 * WorkCircleClient.__unpackDelTalkComment and passes it directly to process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelTalkCommentCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        int result = WorkCircleClient.__unpackDelTalkComment(rsn);
        process(result);
    }
    protected abstract void process(int result);
}
