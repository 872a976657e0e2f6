/*
 * __process fills a new OpenAccount through IcOpenAccountClient.__unpackQueryAccount and passes
 * the returned code and that object to the abstract process, whatever the code is.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class QueryAccountCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _responseNode) {
        OpenAccount _result = new OpenAccount();
        int _resultCode = IcOpenAccountClient.__unpackQueryAccount(_responseNode, _result);
        process(_resultCode, _result);
    }

    protected abstract void process(int _resultCode, OpenAccount _result);
}
