/*
 * Adapts a raw ResponseNode into a typed callback. StepClient fills a boolean holder and a Result,
 * and the subclass's process receives the returned code along with those values.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class GetAddLeaderboardCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        BooleanHolder isAddOutValue = new BooleanHolder();
        Result rsOutValue = new Result();
        int result = StepClient.__unpackGetAddLeaderboard(node, isAddOutValue, rsOutValue);
        // process runs whatever the code is, so subclasses must check result themselves.
        process(result, isAddOutValue.getValue(), rsOutValue);
    }

    protected abstract void process(int result, boolean isAdd, Result rs);
}
