/*
 * Unpacks a batch vacation-time response into a VacationSectionTime list and two doubles,
 * trueVacation and totalVacation, then forwards them with the return code to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.VacationSectionTime;

import java.util.ArrayList;

public abstract class GetVacationTimeBatchTimeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        ArrayList<VacationSectionTime> vacationList = new ArrayList<VacationSectionTime>();
        DoubleHolder trueVacation = new DoubleHolder();
        DoubleHolder totalVacation = new DoubleHolder();
        int ret = SignInSettingClient.__unpackGetVacationTimeBatchTime(rsphead, vacationList, trueVacation, totalVacation);
        // Both doubles are unwrapped from their holders after unpacking, so process gets plain
        // values; all of them reach it whatever ret is.
        process(ret, vacationList, trueVacation.getValue(), totalVacation.getValue());
    }

    protected abstract void process(int ret, ArrayList<VacationSectionTime> vacationList, double trueVacation, double totalVacation);
}
