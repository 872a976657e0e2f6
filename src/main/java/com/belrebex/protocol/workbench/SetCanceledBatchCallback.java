/*
 * Carries only an int status for the SetCanceledBatch reply: __process reads it through
 * WorkBenchClient.__unpackSetCanceledBatch and passes it straight to the abstract process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 批量设置日程状态
 */
public abstract class SetCanceledBatchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        int result = WorkBenchClient.__unpackSetCanceledBatch(rsn);
        process(result);
    }
    protected abstract void process(int result);
}
