/*
 * Decodes a CheckOrgUserNewMsg reply. An IntHolder and a fresh WorkCircleNewMessage are passed to
 * WorkCircleClient.__unpackCheckOrgUserNewMsg. Process then gets the int result, the unwrapped
 * count and the message object itself, which is non-null here.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

public abstract class CheckOrgUserNewMsgCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        IntHolder count = new IntHolder();
        WorkCircleNewMessage newmsgInfo = new WorkCircleNewMessage();
        int result = WorkCircleClient.__unpackCheckOrgUserNewMsg(rsn,count,newmsgInfo);
        process(result,count.getValue(),newmsgInfo);
    }
    protected abstract void process(int result,int count,WorkCircleNewMessage newmsgInfo);
}
