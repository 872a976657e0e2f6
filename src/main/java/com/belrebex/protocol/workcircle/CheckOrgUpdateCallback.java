/*
 * Decodes a CheckOrgUpdate reply. Three BooleanHolders are passed to
 * WorkCircleClient.__unpackCheckOrgUpdate, and process receives the int result and the three
 * unwrapped flags.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CheckOrgUpdateCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        BooleanHolder inCircle = new BooleanHolder();
        BooleanHolder hasNew = new BooleanHolder();
        BooleanHolder hasUpdate = new BooleanHolder();
        int result = WorkCircleClient.__unpackCheckOrgUpdate(rsn,inCircle,hasNew,hasUpdate);
        // All three flags are booleans, so a swapped argument still compiles; this order must
        // match the process signature exactly.
        process(result,inCircle.getValue(),hasNew.getValue(),hasUpdate.getValue());
    }
    protected abstract void process(int result,boolean inCircle,boolean hasNew,boolean hasUpdate);
}
