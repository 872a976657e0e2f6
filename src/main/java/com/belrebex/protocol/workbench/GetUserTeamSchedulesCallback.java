/*
 * Decodes a getUserTeamSchedules response through WorkBenchClient into a return code and a
 * TreeMap. Each Long key maps to a list of WorkBenchDetail. The map is created per response and is
 * passed, ordered by key, to the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetUserTeamSchedulesCallback implements ResponseProcessor{
    @Override
    public void __process(ResponseNode obj) {
        TreeMap<Long, ArrayList<WorkBenchDetail>> __r_ids = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
        int ret=WorkBenchClient.__unpackGetUserTeamSchedules(obj,
                __r_ids);
        process(ret,__r_ids);
    }
    protected abstract void process(int ret,TreeMap<Long, ArrayList<WorkBenchDetail>> ids);
}
