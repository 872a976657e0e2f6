/*
 * Reads a map of string keys to ContrailInfo lists from the response via
 * WorkingTrackServiceClient.__unpackOneMonthDataByorgId. The map is a TreeMap, so process receives
 * the keys in sorted order along with the unpack code.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class OneMonthDataByorgIdCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __msgData) {
        TreeMap<String,ArrayList<ContrailInfo>> resp = new TreeMap<String,ArrayList<ContrailInfo>>();
        int ret = WorkingTrackServiceClient.__unpackOneMonthDataByorgId(__msgData,resp);
        process(ret, resp);
    }
    protected abstract void process(int ret, TreeMap<String,ArrayList<ContrailInfo>> resp);
}
