/*
 * Carries only an int status for the SetFilterSwitch reply: __process reads it through
 * WorkBenchClient.__unpackSetFilterSwitch and passes it straight to the abstract process.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 设置过滤开关
 */
public abstract class SetFilterSwitchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        int result = WorkBenchClient.__unpackSetFilterSwitch(rsn);
        process(result);
    }
    protected abstract void process(int result);
}
