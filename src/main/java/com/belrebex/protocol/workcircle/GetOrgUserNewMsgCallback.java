/*
 * Decodes a GetOrgUserNewMsg reply into two lists. A WorkCircleNewMessage list and a
 * WorkCircleContent list are passed to WorkCircleClient.__unpackGetOrgUserNewMsg. Process receives
 * the int result and both list objects, each created fresh per call and never null.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.ArrayList;

public abstract class GetOrgUserNewMsgCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        ArrayList<WorkCircleNewMessage> newmsgList = new ArrayList<WorkCircleNewMessage>();
        ArrayList<WorkCircleContent> pics = new ArrayList<WorkCircleContent>();
        int result = WorkCircleClient.__unpackGetOrgUserNewMsg(rsn,newmsgList,pics);
        process(result,newmsgList,pics);
    }
    protected abstract void process(int result,ArrayList<WorkCircleNewMessage> newmsgList,ArrayList<WorkCircleContent> pics);
}
