/*
 * Decodes one ContrailInfo from the response using WorkingTrackServiceClient.__unpackTrackDetails,
 * then passes the unpack code and the object to the subclass's process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class TrackDetailsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        ContrailInfo resp = new ContrailInfo();
        int ret = WorkingTrackServiceClient.__unpackTrackDetails(__msgData,resp);
        process(ret, resp);
    }
    protected abstract void process(int ret, ContrailInfo resp);
}
