/*
 * Unpacks an add-sign-in-setting response into a setting id and a uid count, then calls process
 * with them and the return code.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddSignInSettingCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        LongHolder settingId = new LongHolder();
        IntHolder uidCount = new IntHolder();
        int ret = SignInSettingClient.__unpackAddSignInSetting(rsphead, settingId, uidCount);
        // Both values are read from their holders after unpacking, whatever ret is.
        process(ret, settingId.getValue(), uidCount.getValue());
    }

    protected abstract void process(int ret, long settingId, int uidCount);
}
