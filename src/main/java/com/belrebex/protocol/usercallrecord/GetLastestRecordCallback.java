/*
 * Unpacks a latest-records response into four outputs: a record list, a delete flag, an id list
 * and a count. Each output is created fresh for every response and passed to process together with
 * the int the unpack call returns.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;

public abstract class GetLastestRecordCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode response)
    {
        ArrayList<UserCallRecord> callRecord = new ArrayList<UserCallRecord>();
        BooleanHolder isDel = new BooleanHolder();
        ArrayList<Long> ids = new ArrayList<Long>();
        IntHolder count = new IntHolder(0);
        // Java evaluates the arguments left to right, so both holder values are read after the
        // unpack call has returned.
        process(UserCallRecordClient.__unpackGetLastestRecord(response, callRecord, isDel, ids, count), callRecord, isDel.getValue(), ids, count.getValue());
    }
    protected abstract void process(int result, ArrayList<UserCallRecord> callRecord, boolean isDel, ArrayList<Long> ids, int count);
}
