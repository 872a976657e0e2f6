/*
 * Passes the response and a new ConflictInfo to TeamScheduleClient's ModTeamSchedule unpacker,
 * then hands the returned code and that same object to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.ConflictInfo;

public abstract class ModTeamScheduleCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        ConflictInfo arg0 = new ConflictInfo();
        int ret = TeamScheduleClient.__unpackModTeamSchedule(rn, arg0);
        process(ret, arg0);
    }

    protected abstract void process(int ret, ConflictInfo arg0);
}
