/*
 * Passes the response, a fresh LongHolder and an empty TeamScheduleUser list to
 * TeamScheduleClient's CreateTeam unpacker. It then hands the returned code, the holder's long
 * value and that same list object to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public abstract class CreateTeamCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        LongHolder arg0 = new LongHolder();
        ArrayList<TeamScheduleUser> arg1 = new ArrayList<TeamScheduleUser>();
        int ret = TeamScheduleClient.__unpackCreateTeam(rn, arg0, arg1);
        process(ret, arg0.getValue(), arg1);
    }

    protected abstract void process(int ret, long arg0, ArrayList<TeamScheduleUser> arg1);
}
