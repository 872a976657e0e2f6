/*
 * Pulls a user id out of a token-verification response: a StringHolder goes to
 * IMLoginClient.__unpackVerifyOpenLoginToken. Its value after the call is passed with the result
 * code to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class VerifyOpenLoginTokenCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        StringHolder userId = new StringHolder();
        int result = IMLoginClient.__unpackVerifyOpenLoginToken(rn, userId);
        process(result,userId.getValue());
    }
    protected abstract void process(int result,String userId);
}
