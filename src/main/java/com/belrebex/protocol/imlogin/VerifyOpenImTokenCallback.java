/*
 * Decodes a token-verification response into a fresh LoginStruct through
 * IMLoginClient.__unpackVerifyOpenImToken. It then hands the code and that struct to process,
 * which runs whatever the code is.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class VerifyOpenImTokenCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        LoginStruct loginStruct = new LoginStruct();
        int result = IMLoginClient.__unpackVerifyOpenImToken(rn, loginStruct);
        process(result,loginStruct);
    }
    protected abstract void process(int result, LoginStruct loginStruct);
}
