/*
 * Passes the response and an empty TeamScheduleUser list to TeamScheduleClient's ModTeam unpacker,
 * then hands the returned code and that same list object to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public abstract class ModTeamCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        ArrayList<TeamScheduleUser> arg0 = new ArrayList<TeamScheduleUser>();
        int ret = TeamScheduleClient.__unpackModTeam(rn, arg0);
        process(ret, arg0);
    }

    protected abstract void process(int ret, ArrayList<TeamScheduleUser> arg0);
}
