/*
 * Unpacks only the return code of the org share watermark response via CloudDiskClient and passes
 * it to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetOrgShareWatermarkCallback implements ResponseProcessor {

    protected abstract void process(int retCode);

    @Override
    public void __process(ResponseNode response) {
        int retCode = CloudDiskClient.__unpackSetOrgShareWatermark(response);
        process(retCode);
    }

}
