/*
 * Decodes a GetOrgTalkData reply. A fresh WorkCircleInfo is passed to
 * WorkCircleClient.__unpackGetOrgTalkData, and process receives the int result and that same
 * object, never null here.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;

public abstract class GetOrgTalkDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        WorkCircleInfo info = new WorkCircleInfo();
        int result = WorkCircleClient.__unpackGetOrgTalkData(rsn,info);
        process(result,info);
    }
    protected abstract void process(int result,WorkCircleInfo info);
}
