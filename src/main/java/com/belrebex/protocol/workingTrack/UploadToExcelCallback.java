/*
 * Fills a new CloudDiskResultInfo from the response via
 * WorkingTrackServiceClient.__unpackUploadToExcel. It then forwards the unpack code and that
 * object to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class UploadToExcelCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        CloudDiskResultInfo resp = new CloudDiskResultInfo();
        int ret = WorkingTrackServiceClient.__unpackUploadToExcel(__msgData,resp);
        process(ret, resp);
    }
    protected abstract void process(int ret, CloudDiskResultInfo resp);
}
