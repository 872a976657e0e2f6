/*
 * Unpacks a per-user attend-duty setting response into a new list of SignInSettingInfo and hands
 * it, with the return code, to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.SignInSettingInfo;

import java.util.ArrayList;

public abstract class GetAttendDutySettingListByUserCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        ArrayList<SignInSettingInfo> settingList = new ArrayList<SignInSettingInfo>();
        int ret = SignInSettingClient.__unpackGetAttendDutySettingListByUser(rsphead, settingList);
        process(ret, settingList);
    }

    /**
     * The list is passed even when ret is nonzero, so subclasses should check ret first.
     */
    protected abstract void process(int ret, ArrayList<SignInSettingInfo> settingList);
}
