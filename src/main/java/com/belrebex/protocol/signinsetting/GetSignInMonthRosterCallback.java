/*
 * Unpacks a month-roster response into a uid count, a TreeMap from String keys to lists of
 * UidDutyId, and a DutyTime list, then passes them with the return code to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.DutyTime;
import com.belrebex.protocol.signinsettingstruct.UidDutyId;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetSignInMonthRosterCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        IntHolder uidCount = new IntHolder();
        TreeMap<String,ArrayList<UidDutyId>> rosterMap = new TreeMap<String,ArrayList<UidDutyId>>();
        ArrayList<DutyTime> dutyTimeList = new ArrayList<DutyTime>();
        int ret = SignInSettingClient.__unpackGetSignInMonthRoster(rsphead, uidCount, rosterMap, dutyTimeList);
        process(ret, uidCount.getValue(), rosterMap, dutyTimeList);
    }

    /**
     * rosterMap iterates in ascending String order, because TreeMap keeps its keys sorted; all
     * arguments arrive whatever ret is.
     */
    protected abstract void process(int ret, int uidCount, TreeMap<String,ArrayList<UidDutyId>> rosterMap, ArrayList<DutyTime> dutyTimeList);
}
