/*
 * Unwraps the SetUpdateStatusBatch reply through WorkBenchClient.__unpackSetUpdateStatusBatch and
 * hands the single int it returns to the abstract process, which a subclass implements.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 批量设置日程状态
 * 只返回result，不给出每项具体返回值
 */
public abstract class SetUpdateStatusBatchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        int result = WorkBenchClient.__unpackSetUpdateStatusBatch(rsn);
        process(result);
    }
    protected abstract void process(int result);
}
