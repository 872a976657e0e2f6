/*
 * Handler for an UpdateOrgUserMobile reply: __process hands the code returned by
 * OrgAdminClient.__unpackUpdateOrgUserMobile straight to the subclass's process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class UpdateOrgUserMobileCallback implements ResponseProcessor {
    protected abstract void process(int retcode);

    public void __process(ResponseNode node) {
        int retcode = OrgAdminClient.__unpackUpdateOrgUserMobile(node);
        process(retcode);
    }
}
