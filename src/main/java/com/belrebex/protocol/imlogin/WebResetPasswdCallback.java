/*
 * Decodes a web password-reset response into a fresh WebLoginStruct with
 * IMLoginClient.__unpackWebResetPasswd. It then passes the code and that struct to process,
 * whatever the code is.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class WebResetPasswdCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        WebLoginStruct webLoginStruct = new WebLoginStruct();
        int result = IMLoginClient.__unpackWebResetPasswd(rn, webLoginStruct);
        process(result, webLoginStruct);
    }

    protected abstract void process(int result, WebLoginStruct webLoginStruct);
}
