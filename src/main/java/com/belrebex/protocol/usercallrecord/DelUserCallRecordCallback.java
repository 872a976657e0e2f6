/*
 * Unpacks a delete-call-record response and passes both the returned int and the call id to the
 * subclass. The holder starts at 0 and is read only after the unpack call has returned.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class DelUserCallRecordCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode response)
    {
        IntHolder callId = new IntHolder(0);
        process(UserCallRecordClient.__unpackDelUserCallRecord(response, callId), callId.getValue());
    }
    protected abstract void process(int result, int callId);
}
