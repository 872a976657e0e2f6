/*
 * Carries only an int status for the SetReadedUpdated reply: __process reads it through
 * WorkBenchClient.__unpackSetReadedUpdated and passes it straight to the abstract process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 设置加上已读状态的日程有更新
 */
public abstract class SetReadedUpdatedCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        int result = WorkBenchClient.__unpackSetReadedUpdated(rsn);
        process(result);
    }
    protected abstract void process(int result);
}
