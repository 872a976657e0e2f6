/*
 * Fills a new SignInSettingInfo from a get-attend-setting response and forwards it, with the
 * return code, to the subclass.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.SignInSettingInfo;

public abstract class GetAttendSettingCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        SignInSettingInfo rtn = new SignInSettingInfo();
        int ret = SignInSettingClient.__unpackGetAttendSetting(rsphead, rtn);
        process(ret, rtn);
    }

    /**
     * rtn is a new object for each response and is delivered whatever ret is.
     */
    protected abstract void process(int ret, SignInSettingInfo rtn);
}
