/*
 * Pulls a URL string out of the response with CloudDiskClient's unpacker. It then forwards the
 * return code and that string to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetSelfDownUrlCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.lang.String url);

    @Override
    public void __process(ResponseNode response) {
        // The holder is written by the unpacker and read just after, before process runs.
        StringHolder url = new StringHolder();
        int retCode = CloudDiskClient.__unpackGetSelfDownUrl(response, url);
        process(retCode, url.getValue());
    }

}
