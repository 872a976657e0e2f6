/*
 * Handler for a NewGetOrgAdminByRole reply: __process gives
 * OrgAdminClient.__unpackNewGetOrgAdminByRole the node and a new AdminCacheInfo list to decode
 * into, then forwards the returned code and that list to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class NewGetOrgAdminByRoleCallback implements ResponseProcessor {
    protected abstract void process(int retcode, java.util.ArrayList<AdminCacheInfo> adminCacheInfos);

    public void __process(ResponseNode node) {
        java.util.ArrayList<AdminCacheInfo> adminCacheInfos = new java.util.ArrayList<AdminCacheInfo>();
        int retcode = OrgAdminClient.__unpackNewGetOrgAdminByRole(node, adminCacheInfos);
        process(retcode, adminCacheInfos);
    }
}
