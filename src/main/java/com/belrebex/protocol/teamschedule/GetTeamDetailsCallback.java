/*
 * Passes the response and an empty TeamDataDetail list to TeamScheduleClient's GetTeamDetails
 * unpacker, then hands the returned code and that same list object to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetTeamDetailsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        ArrayList<TeamDataDetail> arg0 = new ArrayList<TeamDataDetail>();
        int ret = TeamScheduleClient.__unpackGetTeamDetails(rn, arg0);
        process(ret, arg0);
    }

    protected abstract void process(int ret, ArrayList<TeamDataDetail> arg0);
}
