/*
 * Fills a new GlobalSettingInfo from a get-global-setting response and forwards it, with the
 * return code, to the subclass.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo;

public abstract class GetGlobalSettingInfoCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        GlobalSettingInfo settingInfo = new GlobalSettingInfo();
        int ret = SignInSettingClient.__unpackGetGlobalSettingInfo(rsphead, settingInfo);
        process(ret, settingInfo);
    }

    /**
     * settingInfo is delivered whatever ret is, so check ret before reading it.
     */
    protected abstract void process(int ret, GlobalSettingInfo settingInfo);
}
