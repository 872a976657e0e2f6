/*
 * Fills a new CloudDiskStatInfo from the response through CloudDiskClient. It then passes it,
 * together with the return code, to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

public abstract class GetUserStorageInfoCallback implements ResponseProcessor {

    protected abstract void process(int retCode, CloudDiskStatInfo info);

    @Override
    public void __process(ResponseNode response) {
        // Fresh per response, so each process call gets a distinct stat object.
        CloudDiskStatInfo info = new CloudDiskStatInfo();
        int retCode = CloudDiskClient.__unpackGetUserStorageInfo(response, info);
        process(retCode, info);
    }

}
