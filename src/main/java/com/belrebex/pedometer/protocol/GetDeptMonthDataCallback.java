/*
 * Unpacks a department month response into a StepDataList through StepClient. There is no separate
 * Result object, so the returned code and the list are all the subclass gets.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetDeptMonthDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StepDataList resultOutValue = new StepDataList();
        int result = StepClient.__unpackGetDeptMonthData(node, resultOutValue);
        process(result, resultOutValue);
    }

    protected abstract void process(int result, StepDataList stepDataList);
}
