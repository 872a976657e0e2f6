/*
 * Decodes the list of users who praised the current user into StepPraiseMe records plus a Result.
 * PraiseMeUser.transformFromNet can convert each record into display form.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetPraiseMeListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<StepPraiseMe> userListOutValue = new ArrayList<StepPraiseMe>();
        Result rsOutValue = new Result();
        int result = StepClient.__unpackGetPraiseMeList(node, userListOutValue, rsOutValue);
        // process always receives the non-null list created above, empty if StepClient added
        // nothing to it.
        process(result, userListOutValue, rsOutValue);
    }

    protected abstract void process(int result, ArrayList<StepPraiseMe> userList, Result rs);
}
