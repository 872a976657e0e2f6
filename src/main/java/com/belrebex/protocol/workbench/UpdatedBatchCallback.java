/*
 * Carries only an int status for the UpdatedBatch reply: __process reads it via
 * WorkBenchClient.__unpackUpdatedBatch and passes it directly to process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class UpdatedBatchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        int result = WorkBenchClient.__unpackUpdatedBatch(rsn);
        process(result);
    }
    protected abstract void process(int result);
}
