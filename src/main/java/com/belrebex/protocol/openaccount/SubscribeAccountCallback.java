/*
 * __process forwards only the code returned by IcOpenAccountClient.__unpackSubscribeAccount to the
 * subclass's process, since this response carries no other result.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SubscribeAccountCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _responseNode) {
        int _resultCode = IcOpenAccountClient.__unpackSubscribeAccount(_responseNode);
        process(_resultCode);
    }

    protected abstract void process(int _resultCode);
}
