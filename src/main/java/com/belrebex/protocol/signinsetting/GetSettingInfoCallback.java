/*
 * Fills a new SignInSettingInfo from a get-setting-info response and calls process with it and the
 * return code.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.SignInSettingInfo;

public abstract class GetSettingInfoCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        SignInSettingInfo settingInfo = new SignInSettingInfo();
        int ret = SignInSettingClient.__unpackGetSettingInfo(rsphead, settingInfo);
        process(ret, settingInfo);
    }

    /**
     * settingInfo is passed on whatever ret is, so read ret first.
     */
    protected abstract void process(int ret, SignInSettingInfo settingInfo);
}
