/*
 * Extracts only the return code from the org share rename response via CloudDiskClient and
 * forwards it to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyOrgShareNameCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackModifyOrgShareName(response);
        process(retCode);
    }

}
