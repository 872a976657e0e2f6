/*
 * Passes the response and a new TeamScheduleInfo to TeamScheduleClient's GetScheduleDetail
 * unpacker, then hands the returned code and that same object to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetScheduleDetailCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        TeamScheduleInfo arg0 = new TeamScheduleInfo();
        int ret = TeamScheduleClient.__unpackGetScheduleDetail(rn, arg0);
        process(ret, arg0);
    }

    protected abstract void process(int ret, TeamScheduleInfo arg0);
}
