/*
 * __process creates an empty list of OpenAccount, lets IcOpenAccountClient.__unpackSearchAccount
 * work on it, and forwards the returned code together with the same list to the subclass's
 * process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class SearchAccountCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _responseNode) {
        ArrayList<OpenAccount> _result = new ArrayList<OpenAccount>();
        int _resultCode = IcOpenAccountClient.__unpackSearchAccount(_responseNode, _result);
        process(_resultCode, _result);
    }

    protected abstract void process(int _resultCode, ArrayList<OpenAccount> _result);
}
