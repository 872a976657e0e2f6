/*
 * Creates a fresh OpenAccountsQueryResult for each response and lets
 * IcOpenAccountClient.__unpackDeltaPullServiceAccounts fill it and return a code. Both are then
 * handed to process, whatever the code is.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DeltaPullServiceAccountsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        OpenAccountsQueryResult result = new OpenAccountsQueryResult();
        int ret = IcOpenAccountClient.__unpackDeltaPullServiceAccounts(rsp, result);
        process(ret, result);
    }

    protected abstract void process(int ret, OpenAccountsQueryResult result);
}
