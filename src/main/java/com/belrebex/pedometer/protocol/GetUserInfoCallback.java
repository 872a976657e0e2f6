/*
 * Decodes a user-info response into a StepUserInfo and a Result through StepClient, then forwards
 * both with the status code.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetUserInfoCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StepUserInfo userInfoOutValue = new StepUserInfo();
        Result rsOutValue = new Result();
        int result = StepClient.__unpackGetUserInfo(node, userInfoOutValue, rsOutValue);
        // The objects are freshly created here, so the subclass always receives non-null
        // instances.
        process(result, userInfoOutValue, rsOutValue);
    }

    protected abstract void process(int result, StepUserInfo userInfo, Result rs);
}
