/*
 * Extracts the return code of the set-org-share-member response through CloudDiskClient and
 * forwards it to the abstract process method.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetOrgShareMemberCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackSetOrgShareMember(response);
        process(retCode);
    }

}
