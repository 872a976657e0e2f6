/*
 * Unpacks a days-user-duty response into a TreeMap of UserDutyTime keyed by Long and a
 * SignInAddrInfo, then forwards both with the return code to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.SignInAddrInfo;
import com.belrebex.protocol.signinsettingstruct.UserDutyTime;

import java.util.TreeMap;

public abstract class GetDaysUserDutyCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        TreeMap<Long,UserDutyTime> outTimeMap = new TreeMap<Long,UserDutyTime>();
        SignInAddrInfo addressInfo = new SignInAddrInfo();
        int ret = SignInSettingClient.__unpackGetDaysUserDuty(rsphead, outTimeMap, addressInfo);
        process(ret, outTimeMap, addressInfo);
    }

    /**
     * The TreeMap gives process its entries in ascending key order; both objects arrive even when
     * ret is nonzero.
     */
    protected abstract void process(int ret, TreeMap<Long,UserDutyTime> outTimeMap, SignInAddrInfo addressInfo);
}
