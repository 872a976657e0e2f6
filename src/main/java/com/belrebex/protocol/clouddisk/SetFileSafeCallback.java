/*
 * Reduces the set-file-safe response to a return code via CloudDiskClient and forwards it to
 * process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetFileSafeCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackSetFileSafe(response);
        process(retCode);
    }

}
