/*
 * Decodes a GetOrgUpdate reply with five outputs: a LongHolder, a list of Long ids, a
 * WorkCircleInfo list, an IntHolder and a WorkCircleNewMessage. All five are passed to
 * WorkCircleClient.__unpackGetOrgUpdate. Process then receives the int result, the two holder
 * values unwrapped and the other three objects as they are.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.ArrayList;

public abstract class GetOrgUpdateCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        LongHolder timestamp = new LongHolder();
        ArrayList<Long> areaIds = new ArrayList<Long>();
        ArrayList<WorkCircleInfo> diffList = new ArrayList<WorkCircleInfo>();
        IntHolder notifyNewMsgCount = new IntHolder();
        WorkCircleNewMessage newMsgInfo = new WorkCircleNewMessage();
        int result = WorkCircleClient.__unpackGetOrgUpdate(rsn,timestamp,areaIds,diffList,notifyNewMsgCount,newMsgInfo);
        // Holder values are read only after the unpack call returns, so process sees whatever the
        // holders contain at that point.
        process(result,timestamp.getValue(),areaIds,diffList,notifyNewMsgCount.getValue(),newMsgInfo);
    }
    protected abstract void process(int result,long timestamp,ArrayList<Long> areaIds,ArrayList<WorkCircleInfo> diffList,int notifyNewMsgCount,WorkCircleNewMessage newMsgInfo);
}
