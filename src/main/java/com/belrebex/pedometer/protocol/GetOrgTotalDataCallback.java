/*
 * Unpacks an organisation total response into a StepDataList through StepClient, then forwards the
 * status code and list to process. No Result object is involved.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgTotalDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StepDataList resultOutValue = new StepDataList();
        int result = StepClient.__unpackGetOrgTotalData(node, resultOutValue);
        process(result, resultOutValue);
    }

    protected abstract void process(int result, StepDataList stepDataList);
}
