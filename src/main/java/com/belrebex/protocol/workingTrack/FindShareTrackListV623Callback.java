/*
 * Builds an empty ContrailInfoList and lets
 * WorkingTrackServiceClient.__unpackFindShareTrackListV623 fill it from the response node. It then
 * forwards the resulting code and list to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class FindShareTrackListV623Callback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        ContrailInfoList resp = new ContrailInfoList();
        int ret = WorkingTrackServiceClient.__unpackFindShareTrackListV623(__msgData,resp);
        process(ret, resp);
    }
    protected abstract void process(int ret, ContrailInfoList resp);
}
