/*
 * Decodes the org upload completion response into two strings, a fid and a code, using
 * CloudDiskClient. It then passes the return code and both strings to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class UploadOrgEndCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.lang.String fid, String code);

    @Override
    public void __process(ResponseNode response) {
        // Both holders start as empty strings, so process receives "" for either one the unpacker
        // leaves unset, rather than the holder's default.
        StringHolder fid = new StringHolder("");
        StringHolder code = new StringHolder("");
        int retCode = CloudDiskClient.__unpackUploadOrgEnd(response, fid,code);
        process(retCode, fid.getValue(),code.getValue());
    }

}
