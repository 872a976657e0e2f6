/*
 * Extracts a share code string from the self file share response with CloudDiskClient's unpacker.
 * It then forwards the return code and the code to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class ShareSelfFileCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.lang.String shareCode);

    @Override
    public void __process(ResponseNode response) {
        // Written by the unpacker on the next line and read only after that call returns.
        StringHolder shareCode = new StringHolder();
        int retCode = CloudDiskClient.__unpackShareSelfFile(response, shareCode);
        process(retCode, shareCode.getValue());
    }

}
