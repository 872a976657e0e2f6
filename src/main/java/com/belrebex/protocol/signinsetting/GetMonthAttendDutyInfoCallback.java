/*
 * Unpacks a month-attend-duty response into a TreeMap of DayAttendDutyInfo keyed by Integer and
 * passes it, with the return code, to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.DayAttendDutyInfo;

import java.util.TreeMap;

public abstract class GetMonthAttendDutyInfoCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        TreeMap<Integer,DayAttendDutyInfo> dutyInCaseMap = new TreeMap<Integer,DayAttendDutyInfo>();
        int ret = SignInSettingClient.__unpackGetMonthAttendDutyInfo(rsphead, dutyInCaseMap);
        process(ret, dutyInCaseMap);
    }

    /**
     * The TreeMap keeps dutyInCaseMap in ascending Integer key order, so iterating it walks the
     * keys in sorted order.
     */
    protected abstract void process(int ret, TreeMap<Integer,DayAttendDutyInfo> dutyInCaseMap);
}
