/*
 * Unpacks a personal-info response into a StepPsnInfo through StepClient, then passes the status
 * code and object to the subclass, with no Result.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetPsnInfoCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StepPsnInfo stepPsnInfoOutValue = new StepPsnInfo();
        int result = StepClient.__unpackGetPsnInfo(node, stepPsnInfoOutValue);
        process(result, stepPsnInfoOutValue);
    }

    protected abstract void process(int result, StepPsnInfo stepPsnInfo);
}
