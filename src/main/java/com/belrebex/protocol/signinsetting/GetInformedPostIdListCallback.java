/*
 * Unpacks an informed-post-id response into a list of Long ids and hands it, with the return code,
 * to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetInformedPostIdListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        ArrayList<Long> postList = new ArrayList<Long>();
        int ret = SignInSettingClient.__unpackGetInformedPostIdList(rsphead, postList);
        process(ret, postList);
    }

    /**
     * postList is a new list for each response.
     */
    protected abstract void process(int ret, ArrayList<Long> postList);
}
