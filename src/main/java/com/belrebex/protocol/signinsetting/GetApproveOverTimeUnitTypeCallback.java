/*
 * Reads an int from an approve-overtime-unit-type response through SignInSettingClient and
 * forwards it, with the return code, to the subclass.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetApproveOverTimeUnitTypeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        IntHolder rtn = new IntHolder();
        int ret = SignInSettingClient.__unpackGetApproveOverTimeUnitType(rsphead, rtn);
        process(ret, rtn.getValue());
    }

    /**
     * rtn comes from an IntHolder that the unpack call fills.
     */
    protected abstract void process(int ret, int rtn);
}
