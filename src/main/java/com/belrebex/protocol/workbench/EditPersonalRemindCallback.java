/*
 * Decodes an editPersonalRemind response through WorkBenchClient into a return code and a long id.
 * A new LongHolder is used for each response, and both values are forwarded to the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class EditPersonalRemindCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode responseNode) {
        LongHolder longHolder = new LongHolder();
        int retCode = WorkBenchClient.__unpackEditPersonalRemind(responseNode, longHolder);
        process(retCode, longHolder.getValue());
    }

    protected abstract void process(int retCode, long id);
}
