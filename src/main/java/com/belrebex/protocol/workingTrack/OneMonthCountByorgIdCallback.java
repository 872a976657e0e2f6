/*
 * Reads a string-to-integer map from the response with
 * WorkingTrackServiceClient.__unpackOneMonthCountByorgId into a TreeMap, so process receives the
 * keys in sorted order along with the code.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class OneMonthCountByorgIdCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        TreeMap<String,Integer> resp = new TreeMap<String,Integer>();
        int ret = WorkingTrackServiceClient.__unpackOneMonthCountByorgId(__msgData,resp);
        process(ret, resp);
    }
    protected abstract void process(int ret, TreeMap<String,Integer> resp);
}
