/*
 * Unpacks the return code of the quit-org-share-member response through CloudDiskClient and hands
 * it to the abstract process method.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class QuitOrgShareMemberCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackQuitOrgShareMember(response);
        process(retCode);
    }

}
