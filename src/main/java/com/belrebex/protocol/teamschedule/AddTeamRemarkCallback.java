/*
 * Passes the response and a fresh LongHolder to TeamScheduleClient's AddTeamRemark unpacker, then
 * hands the returned code and the holder's long value to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddTeamRemarkCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        LongHolder arg0 = new LongHolder();
        int ret = TeamScheduleClient.__unpackAddTeamRemark(rn, arg0);
        process(ret, arg0.getValue());
    }

    protected abstract void process(int ret, long arg0);
}
