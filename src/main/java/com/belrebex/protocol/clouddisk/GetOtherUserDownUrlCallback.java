/*
 * Reads a URL string out of the response with CloudDiskClient's matching unpacker. It then
 * forwards the return code and the URL to the abstract process method.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetOtherUserDownUrlCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.lang.String url);

    @Override
    public void __process(ResponseNode response) {
        // Filled by the unpacker on the next line; its value is read only after that call returns.
        StringHolder url = new StringHolder();
        int retCode = CloudDiskClient.__unpackGetOtherUserDownUrl(response, url);
        process(retCode, url.getValue());
    }

}
