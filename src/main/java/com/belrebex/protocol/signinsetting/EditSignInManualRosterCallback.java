/*
 * Unpacks an edit-manual-roster response, which yields only a return code, and hands that code to
 * the subclass's process method.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class EditSignInManualRosterCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        int ret = SignInSettingClient.__unpackEditSignInManualRoster(rsphead);
        process(ret);
    }

    protected abstract void process(int ret);
}
