/*
 * Passes the response and a new TeamDataDetail to TeamScheduleClient's GetTeamDetail unpacker,
 * then hands the returned code and that same object to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetTeamDetailCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        TeamDataDetail arg0 = new TeamDataDetail();
        int ret = TeamScheduleClient.__unpackGetTeamDetail(rn, arg0);
        process(ret, arg0);
    }

    protected abstract void process(int ret, TeamDataDetail arg0);
}
