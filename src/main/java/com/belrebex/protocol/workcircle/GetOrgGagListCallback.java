/*
 * Decodes a GetOrgGagList reply. An empty WQGagUserInfo list goes with the node to
 * WorkCircleClient.__unpackGetOrgGagList, and process receives the int result and that same list,
 * non-null even when empty.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;

import java.util.ArrayList;

public abstract class GetOrgGagListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        ArrayList<WQGagUserInfo> orgGagUserList = new ArrayList<WQGagUserInfo>();
        int result = WorkCircleClient.__unpackGetOrgGagList(rsn,orgGagUserList);
        process(result,orgGagUserList);
    }
    protected abstract void process(int result,ArrayList<WQGagUserInfo> orgGagUserList);
}
