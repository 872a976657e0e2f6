/*
 * Reduces an SMS-login check-code response to the integer returned by
 * IMLoginClient.__unpackVerifyLoginCheckCode. That integer is the only argument process receives.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 短信登录请求回调消息
 *
 */
public abstract class VerifyLoginCheckCodeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        int result = IMLoginClient.__unpackVerifyLoginCheckCode(rn);
        process(result);
    }
    protected abstract void process(int result);

}
