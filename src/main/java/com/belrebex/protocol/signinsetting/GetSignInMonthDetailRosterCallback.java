/*
 * Unpacks a month-detail-roster response into a uid count and three new lists, of
 * UserDayRosterDetail, DutyTime and DutyIdCount, then forwards them with the return code to
 * process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.DutyIdCount;
import com.belrebex.protocol.signinsettingstruct.DutyTime;
import com.belrebex.protocol.signinsettingstruct.UserDayRosterDetail;

import java.util.ArrayList;

public abstract class GetSignInMonthDetailRosterCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        IntHolder uidCount = new IntHolder();
        ArrayList<UserDayRosterDetail> rosterList = new ArrayList<UserDayRosterDetail>();
        ArrayList<DutyTime> dutyTimeList = new ArrayList<DutyTime>();
        ArrayList<DutyIdCount> dutyIdCountList = new ArrayList<DutyIdCount>();
        int ret = SignInSettingClient.__unpackGetSignInMonthDetailRoster(rsphead, uidCount, rosterList, dutyTimeList, dutyIdCountList);
        // uidCount is unwrapped from its IntHolder only after the unpack call has filled it; every
        // value reaches process even when ret is nonzero.
        process(ret, uidCount.getValue(), rosterList, dutyTimeList, dutyIdCountList);
    }

    protected abstract void process(int ret, int uidCount, ArrayList<UserDayRosterDetail> rosterList, ArrayList<DutyTime> dutyTimeList, ArrayList<DutyIdCount> dutyIdCountList);
}
