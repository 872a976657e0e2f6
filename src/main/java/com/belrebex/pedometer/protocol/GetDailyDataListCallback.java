/*
 * Turns a ResponseNode into a day-data list, a Result and a status code through StepClient, then
 * hands all three to the subclass.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetDailyDataListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<DayData> dataArrayOutValue = new ArrayList<DayData>();
        Result rsOutValue = new Result();
        // The list is created here and passed in to be filled, so process always receives this
        // same non-null list, which may be empty.
        int result = StepClient.__unpackGetDailyDataList(node, dataArrayOutValue, rsOutValue);
        process(result, dataArrayOutValue, rsOutValue);
    }

    protected abstract void process(int result, ArrayList<DayData> dataArray, Result rs);
}
