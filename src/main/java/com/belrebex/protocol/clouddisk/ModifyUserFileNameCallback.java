/*
 * Gets the return code of the user file rename response from CloudDiskClient and hands that single
 * int to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyUserFileNameCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackModifyUserFileName(response);
        process(retCode);
    }

}
