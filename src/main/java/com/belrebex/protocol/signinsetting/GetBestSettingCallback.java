/*
 * Unpacks a get-best-setting response into a new SignInSettingInfo and calls process with it and
 * the return code.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.SignInSettingInfo;

public abstract class GetBestSettingCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        SignInSettingInfo setting = new SignInSettingInfo();
        int ret = SignInSettingClient.__unpackGetBestSetting(rsphead, setting);
        process(ret, setting);
    }

    /**
     * setting is passed on even when ret is nonzero, so check ret before reading it.
     */
    protected abstract void process(int ret, SignInSettingInfo setting);
}
