/*
 * Gathers ContrailInfo entries from the response into a new ArrayList through
 * WorkingTrackServiceClient.__unpackGetShareTrackListStatistics. It then hands the unpack code and
 * the list to the abstract process method.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetShareTrackListStatisticsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        ArrayList<ContrailInfo> resp = new ArrayList<ContrailInfo>();
        int ret = WorkingTrackServiceClient.__unpackGetShareTrackListStatistics(__msgData,resp);
        process(ret, resp);
    }
    protected abstract void process(int ret, ArrayList<ContrailInfo> resp);
}
