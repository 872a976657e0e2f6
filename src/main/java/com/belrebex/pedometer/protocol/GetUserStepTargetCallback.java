/*
 * Reads a user's step target as a long and a Result through StepClient. The target is held in a
 * LongHolder during unpacking and unwrapped to a primitive for the subclass.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class GetUserStepTargetCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        LongHolder targetOutValue = new LongHolder();
        Result rsOutValue = new Result();
        int result = StepClient.__unpackGetUserStepTarget(node, targetOutValue, rsOutValue);
        // process gets the unwrapped value together with the code, so it should check result
        // before trusting target.
        process(result, targetOutValue.getValue(), rsOutValue);
    }

    protected abstract void process(int result, long target, Result rs);
}
