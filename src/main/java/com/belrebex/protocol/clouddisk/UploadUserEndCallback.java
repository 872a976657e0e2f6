/*
 * Unpacks a fid and a code string from the user upload completion response through
 * CloudDiskClient. It then hands them, with the return code, to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class UploadUserEndCallback implements ResponseProcessor {

    protected abstract void process(int retCode, java.lang.String fid,String code);

    @Override
    public void __process(ResponseNode response) {
        // Both holders are seeded with "", so process gets an empty string, not the holder's
        // default, for any value the unpacker does not write.
        StringHolder fid = new StringHolder("");
        StringHolder code = new StringHolder("");
        int retCode = CloudDiskClient.__unpackUploadUserEnd(response, fid,code);
        process(retCode, fid.getValue(),code.getValue());
    }

}
