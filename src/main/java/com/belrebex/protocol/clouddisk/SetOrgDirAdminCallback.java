/*
 * Unpacks only the return code of the org directory admin response with CloudDiskClient and hands
 * it to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetOrgDirAdminCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackSetOrgDirAdmin(response);
        process(retCode);
    }

}
