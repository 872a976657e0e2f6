/*
 * Decodes a leaderboard response into a StepDataList and a Result through StepClient, then
 * forwards them with the status code.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetLeaderboardCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StepDataList rankListOutValue = new StepDataList();
        Result rsOutValue = new Result();
        int result = StepClient.__unpackGetLeaderboard(node, rankListOutValue, rsOutValue);
        // Called unconditionally, so the subclass receives the fresh objects even when unpacking
        // reports failure.
        process(result, rankListOutValue, rsOutValue);
    }

    protected abstract void process(int result, StepDataList rankList, Result rs);
}
