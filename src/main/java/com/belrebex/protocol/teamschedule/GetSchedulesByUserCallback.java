/*
 * Passes the response, an empty TreeMap of WorkBenchDetail lists keyed by long, and an empty
 * TeamRemarkDetail list to TeamScheduleClient's GetSchedulesByUser unpacker. It then hands the
 * returned code and both containers to process.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetSchedulesByUserCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        TreeMap<Long,ArrayList<WorkBenchDetail>> arg0 = new TreeMap<Long,ArrayList<WorkBenchDetail>>();
        ArrayList<TeamRemarkDetail> arg1 = new ArrayList<TeamRemarkDetail>();
        int ret = TeamScheduleClient.__unpackGetSchedulesByUser(rn, arg0, arg1);
        process(ret, arg0, arg1);
    }

    protected abstract void process(int ret, TreeMap<Long,ArrayList<WorkBenchDetail>> arg0, ArrayList<TeamRemarkDetail> arg1);
}
