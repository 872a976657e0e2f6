/*
 * Unpacks an org-all-posts response into a new list of WorkPost and forwards it, with the return
 * code, to the subclass.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.WorkPost;

import java.util.ArrayList;

public abstract class GetOrgAllPostsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        ArrayList<WorkPost> deptInfo = new ArrayList<WorkPost>();
        int ret = SignInSettingClient.__unpackGetOrgAllPosts(rsphead, deptInfo);
        process(ret, deptInfo);
    }

    /**
     * deptInfo is passed even when ret is nonzero.
     */
    protected abstract void process(int ret, ArrayList<WorkPost> deptInfo);
}
