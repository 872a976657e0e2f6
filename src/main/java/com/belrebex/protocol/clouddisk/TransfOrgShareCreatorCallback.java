/*
 * Unpacks only the return code of the transfer-org-share-creator response via CloudDiskClient and
 * passes it to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class TransfOrgShareCreatorCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackTransfOrgShareCreator(response);
        process(retCode);
    }

}
