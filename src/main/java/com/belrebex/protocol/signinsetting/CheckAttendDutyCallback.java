/*
 * Turns a check-attend-duty response into one boolean result and forwards it, with the return
 * code, to the subclass.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CheckAttendDutyCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        BooleanHolder rtn = new BooleanHolder();
        int ret = SignInSettingClient.__unpackCheckAttendDuty(rsphead, rtn);
        process(ret, rtn.getValue());
    }

    /**
     * rtn is delivered even when ret is nonzero.
     */
    protected abstract void process(int ret, boolean rtn);
}
