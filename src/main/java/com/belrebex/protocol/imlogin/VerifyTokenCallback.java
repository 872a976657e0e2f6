/*
 * Decodes a token check into two values: the int returned by IMLoginClient.__unpackVerifyToken,
 * passed as _result, and the boolean left in the holder, passed as result.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class VerifyTokenCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        BooleanHolder result = new BooleanHolder();
        int _result = IMLoginClient.__unpackVerifyToken(rn, result);

        process(_result, result.getValue());
    }

    protected abstract void process(int _result, boolean result);
}
