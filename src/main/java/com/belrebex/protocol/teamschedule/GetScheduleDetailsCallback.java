/*
 * Passes the response and an empty TreeMap keyed by long to TeamScheduleClient's
 * GetScheduleDetails unpacker. It then hands the returned code and that same map to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetScheduleDetailsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        TreeMap<Long,TeamScheduleInfo> arg0 = new TreeMap<Long,TeamScheduleInfo>();
        int ret = TeamScheduleClient.__unpackGetScheduleDetails(rn, arg0);
        process(ret, arg0);
    }

    protected abstract void process(int ret, TreeMap<Long,TeamScheduleInfo> arg0);
}
