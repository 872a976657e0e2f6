/*
 * Passes the response, a fresh LongHolder and a new ConflictInfo to TeamScheduleClient's
 * AddTeamSchedule unpacker. It then hands the returned code, the holder's long value and that same
 * ConflictInfo object to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.ConflictInfo;

public abstract class AddTeamScheduleCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        LongHolder arg0 = new LongHolder();
        ConflictInfo arg1 = new ConflictInfo();
        int ret = TeamScheduleClient.__unpackAddTeamSchedule(rn, arg0, arg1);
        process(ret, arg0.getValue(), arg1);
    }

    protected abstract void process(int ret, long arg0, ConflictInfo arg1);
}
