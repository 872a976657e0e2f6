/*
 * Turns a response into a TrackInfoList via WorkingTrackServiceClient.__unpackFindAllTrackList,
 * then passes the unpack result code and that object to the subclass's process method.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class FindAllTrackListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        TrackInfoList resp = new TrackInfoList();
        int ret = WorkingTrackServiceClient.__unpackFindAllTrackList(__msgData,resp);
        process(ret, resp);
    }
    protected abstract void process(int ret, TrackInfoList resp);
}
