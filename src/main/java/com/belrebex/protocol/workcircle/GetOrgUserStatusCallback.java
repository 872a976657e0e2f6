/*
 * Decodes a GetOrgUserStatus reply. Two BooleanHolders go to
 * WorkCircleClient.__unpackGetOrgUserStatus, and process receives the int result and both
 * unwrapped flags in the order gag, hasNew.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgUserStatusCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        BooleanHolder gag = new BooleanHolder();
        BooleanHolder hasNew = new BooleanHolder();
        int result = WorkCircleClient.__unpackGetOrgUserStatus(rsn,gag,hasNew);
        process(result,gag.getValue(),hasNew.getValue());
    }
    protected abstract void process(int result,boolean gag,boolean hasNew);
}
