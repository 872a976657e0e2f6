/*
 * Unpacks a clear-call-record response and passes both the returned int and the clear type to the
 * subclass. The holder starts at 0 and is read only after the unpack call has returned.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class ClearUserCallRecordCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode response)
    {
        IntHolder clearType = new IntHolder(0);
        process(UserCallRecordClient.__unpackClearUserCallRecord(response, clearType), clearType.getValue());
    }
    protected abstract void process(int result, int clearType);
}
