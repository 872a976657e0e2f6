/*
 * Gets the return code of the org file rename response from CloudDiskClient and passes that single
 * value to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyOrgFileNameCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackModifyOrgFileName(response);
        process(retCode);
    }

}
