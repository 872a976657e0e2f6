/*
 * Extracts a URL string from the response into a StringHolder via CloudDiskClient. It then reports
 * the return code and that string to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetOtherOrgDownUrlCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.lang.String url);

    @Override
    public void __process(ResponseNode response) {
        // Created without an initial value, so process receives whatever the unpacker stored, or
        // the holder's default.
        StringHolder url = new StringHolder();
        int retCode = CloudDiskClient.__unpackGetOtherOrgDownUrl(response, url);
        process(retCode, url.getValue());
    }

}
