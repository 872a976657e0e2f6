/*
 * Unpacks a call-record response into a new record list and a delete-flag holder. The flag's value
 * is read only after the unpack call returns, and then both outputs go to process with that call's
 * int.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

public abstract class GetUserCallRecordCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode response)
    {
        ArrayList<UserCallRecord> callRecord = new ArrayList<UserCallRecord>();
        BooleanHolder isDel = new BooleanHolder();
        process(UserCallRecordClient.__unpackGetUserCallRecord(response, callRecord, isDel), callRecord, isDel.getValue());
    }
    protected abstract void process(int result, ArrayList<UserCallRecord> callRecord, boolean isDel);
}
