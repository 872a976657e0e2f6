/*
 * Handler for a GetUserDeptAdmin reply: __process hands the node and a new list to
 * OrgAdminClient.__unpackGetUserDeptAdmin, then forwards the returned code and list to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetUserDeptAdminCallback implements ResponseProcessor {
    protected abstract void process(int retcode, java.util.ArrayList<Long> departAdmin);

    public void __process(ResponseNode node) {
        java.util.ArrayList<Long> departAdmin = new java.util.ArrayList<Long>();
        int retcode = OrgAdminClient.__unpackGetUserDeptAdmin(node, departAdmin);
        process(retcode, departAdmin);
    }
}
