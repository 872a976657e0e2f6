/*
 * Decodes an asynchronous getOrgFaceStatus reply into a fresh RespOrgFaceStatusDTO and ErrorMsg
 * and delivers them, with the return code, to the subclass's process; with a nonzero code either
 * object may be unfilled.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgFaceStatusCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        RespOrgFaceStatusDTO __resp = new RespOrgFaceStatusDTO();
        ErrorMsg msg = new ErrorMsg();
        int __res = FaceTransferClient.__unpackGetOrgFaceStatus(__node, __resp, msg);
        process(__res, __resp, msg);
    }

    protected abstract void process(int res, RespOrgFaceStatusDTO resp, ErrorMsg msg);
}
