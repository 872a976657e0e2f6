/*
 * Decodes a CheckOrgUserGag reply. One BooleanHolder goes to
 * WorkCircleClient.__unpackCheckOrgUserGag, and process receives the int result and that holder's
 * value, read after the call.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CheckOrgUserGagCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        BooleanHolder gag = new BooleanHolder();
        int result = WorkCircleClient.__unpackCheckOrgUserGag(rsn,gag);
        process(result,gag.getValue());
    }
    protected abstract void process(int result,boolean gag);
}
