/*
 * Asynchronous handler for recommond replies: __process decodes the node into a BooleanHolder
 * through OrgAdminApplyCenterClient.__unpackRecommond, then hands the code and the flag to
 * process.
 */
package com.belrebex.protocol.orgadminapplycenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class RecommondCallback implements ResponseProcessor {
    protected abstract void process(int retcode, boolean retFlag);

    public void __process(ResponseNode node) {
        BooleanHolder retFlag = new BooleanHolder();
        int retcode = OrgAdminApplyCenterClient.__unpackRecommond(node, retFlag);
        process(retcode, retFlag.getValue());
    }
}
