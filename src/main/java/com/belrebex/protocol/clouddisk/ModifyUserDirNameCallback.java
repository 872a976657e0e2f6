/*
 * Unpacks the return code of the user directory rename response with CloudDiskClient and passes it
 * to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyUserDirNameCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackModifyUserDirName(response);
        process(retCode);
    }

}
