/*
 * Decodes a GetOrgInterestTypeInfos reply. An empty WQTypeInfo list goes with the node to
 * WorkCircleClient.__unpackGetOrgInterestTypeInfos, and process receives the int result and that
 * same list, non-null even when empty.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WQTypeInfo;

import java.util.ArrayList;

public abstract class GetOrgInterestTypeInfosCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        ArrayList<WQTypeInfo> wqTypeInfos = new ArrayList<WQTypeInfo>();
        int result = WorkCircleClient.__unpackGetOrgInterestTypeInfos(rsn,wqTypeInfos);
        process(result,wqTypeInfos);
    }
    protected abstract void process(int result,ArrayList<WQTypeInfo> wqTypeInfos);
}
