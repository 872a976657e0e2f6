/*
 * __process creates an empty OpenAccountsQueryResult, hands it with the response node to
 * IcOpenAccountClient.__unpackPullAccountIdList, then passes the returned code and that same
 * object to the subclass's process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class PullAccountIdListCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode _responseNode) {
        OpenAccountsQueryResult _result = new OpenAccountsQueryResult();
        int _resultCode = IcOpenAccountClient.__unpackPullAccountIdList(_responseNode, _result);
        process(_resultCode, _result);
    }

    protected abstract void process(int _resultCode, OpenAccountsQueryResult result);
}
