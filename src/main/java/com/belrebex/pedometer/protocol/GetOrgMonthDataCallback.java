/*
 * Unpacks an organisation month response into a StepDataList through StepClient and passes the
 * status code and list to the subclass. No Result object is involved.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgMonthDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StepDataList resultOutValue = new StepDataList();
        int result = StepClient.__unpackGetOrgMonthData(node, resultOutValue);
        process(result, resultOutValue);
    }

    protected abstract void process(int result, StepDataList stepDataList);
}
