/*
 * Reduces the org data move response to a return code through CloudDiskClient and forwards it to
 * process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class MoveOrgDataCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackMoveOrgData(response);
        process(retCode);
    }

}
