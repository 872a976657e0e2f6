/*
 * Carries only an int status for the DelTalk reply: __process reads it via
 * WorkCircleClient.__unpackDelTalk and passes it directly to process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelTalkCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        int result = WorkCircleClient.__unpackDelTalk(rsn);
        process(result);
    }
    protected abstract void process(int result);
}
