/*
 * Bridges an asynchronous faceReqTransfer reply to user code: __process decodes the raw node into
 * fresh result and error objects and hands them, with the return code, to the subclass's process.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class FaceReqTransferCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        AppRespFaceDTO __resp = new AppRespFaceDTO();
        ErrorMsg msg = new ErrorMsg();
        int __res = FaceTransferClient.__unpackFaceReqTransfer(__node, __resp, msg);
        process(__res, __resp, msg);
    }

    protected abstract void process(int res, AppRespFaceDTO resp, ErrorMsg msg);
}
