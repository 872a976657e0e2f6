/*
 * Unpacks a long from the response into a LongHolder via
 * WorkingTrackServiceClient.__unpackNewTrackUpload. It then passes the code and the plain long
 * value, not the holder, to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class NewTrackUploadCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        LongHolder resp = new LongHolder();
        int ret = WorkingTrackServiceClient.__unpackNewTrackUpload(__msgData,resp);
        process(ret, resp.getValue());
    }
    protected abstract void process(int ret, long resp);
}
