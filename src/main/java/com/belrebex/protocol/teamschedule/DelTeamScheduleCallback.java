/*
 * Unpacks a DelTeamSchedule response into an int result code through TeamScheduleClient and passes
 * that code to the subclass's process method.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelTeamScheduleCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        int ret = TeamScheduleClient.__unpackDelTeamSchedule(rn);
        process(ret);
    }

    protected abstract void process(int ret);
}
