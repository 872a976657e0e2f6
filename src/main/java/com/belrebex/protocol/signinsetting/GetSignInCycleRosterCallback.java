/*
 * Unpacks a cycle-roster response into an int enableCycle plus three new lists, of
 * UserCycleDayRoster, DutyTime and DutyIdCount, and hands them with the return code to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.DutyIdCount;
import com.belrebex.protocol.signinsettingstruct.DutyTime;
import com.belrebex.protocol.signinsettingstruct.UserCycleDayRoster;

import java.util.ArrayList;

public abstract class GetSignInCycleRosterCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        IntHolder enableCycle = new IntHolder();
        ArrayList<UserCycleDayRoster> rosterList = new ArrayList<UserCycleDayRoster>();
        ArrayList<DutyTime> dutyTimeList = new ArrayList<DutyTime>();
        ArrayList<DutyIdCount> dutyIdCountList = new ArrayList<DutyIdCount>();
        int ret = SignInSettingClient.__unpackGetSignInCycleRoster(rsphead, enableCycle, rosterList, dutyTimeList, dutyIdCountList);
        // enableCycle is unwrapped from its IntHolder after unpacking, while the lists are passed
        // as the unpack call filled them; all of them reach process whatever ret is.
        process(ret, enableCycle.getValue(), rosterList, dutyTimeList, dutyIdCountList);
    }

    protected abstract void process(int ret, int enableCycle, ArrayList<UserCycleDayRoster> rosterList, ArrayList<DutyTime> dutyTimeList, ArrayList<DutyIdCount> dutyIdCountList);
}
