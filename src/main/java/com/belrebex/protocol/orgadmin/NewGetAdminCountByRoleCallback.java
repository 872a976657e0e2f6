/*
 * Handler for a NewGetAdminCountByRole reply: __process decodes the node into an IntHolder through
 * OrgAdminClient.__unpackNewGetAdminCountByRole, then passes the code and the count to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class NewGetAdminCountByRoleCallback implements ResponseProcessor {
    protected abstract void process(int retcode, int count);

    public void __process(ResponseNode node) {
        IntHolder count = new IntHolder();
        int retcode = OrgAdminClient.__unpackNewGetAdminCountByRole(node, count);
        process(retcode, count.getValue());
    }
}
