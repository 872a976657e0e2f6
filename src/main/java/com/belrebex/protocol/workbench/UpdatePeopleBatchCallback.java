/*
 * Carries only an int status for the UpdatePeopleBatch reply: __process reads it through
 * WorkBenchClient.__unpackUpdatePeopleBatch and passes it directly to the abstract process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 批量更新日程参与人的叶签
 */
public abstract class UpdatePeopleBatchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        int result = WorkBenchClient.__unpackUpdatePeopleBatch(rsn);
        process(result);
    }
    protected abstract void process(int result);
}
