/*
 * Passes the response and three empty lists (TeamScheduleDetail, TeamRemarkDetail and String) to
 * TeamScheduleClient's ImportSchedules unpacker. It then hands the returned code and all three
 * lists to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class ImportSchedulesCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        ArrayList<TeamScheduleDetail> arg0 = new ArrayList<TeamScheduleDetail>();
        ArrayList<TeamRemarkDetail> arg1 = new ArrayList<TeamRemarkDetail>();
        ArrayList<String> arg2 = new ArrayList<String>();
        int ret = TeamScheduleClient.__unpackImportSchedules(rn, arg0, arg1, arg2);
        process(ret, arg0, arg1, arg2);
    }

    protected abstract void process(int ret, ArrayList<TeamScheduleDetail> arg0, ArrayList<TeamRemarkDetail> arg1, ArrayList<String> arg2);
}
