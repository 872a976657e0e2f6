/*
 * Reduces the modify-org-share-creator response to a return code through CloudDiskClient and hands
 * it to the abstract process method.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyOrgShareCreatorCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackModifyOrgShareCreator(response);
        process(retCode);
    }

}
