/*
 * Pulls a share code string out of the org file share response via CloudDiskClient. It then passes
 * the return code and that string to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class ShareOrgFileCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.lang.String shareCode);

    @Override
    public void __process(ResponseNode response) {
        // No initial value is given, so process receives whatever the unpacker stored, or the
        // holder's default.
        StringHolder shareCode = new StringHolder();
        int retCode = CloudDiskClient.__unpackShareOrgFile(response, shareCode);
        process(retCode, shareCode.getValue());
    }

}
