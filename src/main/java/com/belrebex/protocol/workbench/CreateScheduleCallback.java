/*
 * Decodes a createSchedule response through WorkBenchClient into a return code and a long id. A
 * fresh LongHolder is used, and both values are handed to the subclass's process method.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CreateScheduleCallback implements ResponseProcessor{
    @Override
    public void __process(ResponseNode obj) {
        LongHolder __r_id = new LongHolder();
        int ret=WorkBenchClient.__unpackCreateSchedule(obj, __r_id);
        process(ret,__r_id.getValue());
    }
    protected abstract void process(int ret,long id);
}
