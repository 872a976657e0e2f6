/*
 * Handler for an IsRoleInUse reply: __process decodes the node into a BooleanHolder using
 * OrgAdminClient.__unpackIsRoleInUse, then passes the code and the holder's value to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class IsRoleInUseCallback implements ResponseProcessor {
    protected abstract void process(int retcode, boolean isInUse);

    public void __process(ResponseNode node) {
        BooleanHolder isInUse = new BooleanHolder();
        int retcode = OrgAdminClient.__unpackIsRoleInUse(node, isInUse);
        process(retcode, isInUse.getValue());
    }
}
