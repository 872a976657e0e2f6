/*
 * Asynchronous handler for applyDepartHead replies: __process decodes the node into a
 * BooleanHolder with OrgAdminApplyCenterClient.__unpackApplyDepartHead, then passes the code and
 * the flag to process.
 */
package com.belrebex.protocol.orgadminapplycenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class ApplyDepartHeadCallback implements ResponseProcessor {
    protected abstract void process(int retcode, boolean retFlag);

    public void __process(ResponseNode node) {
        BooleanHolder retFlag = new BooleanHolder();
        int retcode = OrgAdminApplyCenterClient.__unpackApplyDepartHead(node, retFlag);
        process(retcode, retFlag.getValue());
    }
}
