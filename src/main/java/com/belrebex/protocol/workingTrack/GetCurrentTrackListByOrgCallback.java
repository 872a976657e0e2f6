/*
 * Collects ContrailLocation entries from the response into a new ArrayList using
 * WorkingTrackServiceClient.__unpackGetCurrentTrackListByOrg. It then passes the returned code and
 * that list to the subclass's process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetCurrentTrackListByOrgCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        ArrayList<ContrailLocation> resp = new ArrayList<ContrailLocation>();
        int ret = WorkingTrackServiceClient.__unpackGetCurrentTrackListByOrg(__msgData,resp);
        process(ret, resp);
    }
    protected abstract void process(int ret, ArrayList<ContrailLocation> resp);
}
