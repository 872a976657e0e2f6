/*
 * Fills a new VacationSectionTime from an approve-over-work-time response and passes it, with the
 * return code, to the subclass.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.VacationSectionTime;

public abstract class GetUserApproveOverWorkTimeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        VacationSectionTime vacationTime = new VacationSectionTime();
        int ret = SignInSettingClient.__unpackGetUserApproveOverWorkTime(rsphead, vacationTime);
        process(ret, vacationTime);
    }

    /**
     * vacationTime is a new object for each response and arrives whatever ret is.
     */
    protected abstract void process(int ret, VacationSectionTime vacationTime);
}
