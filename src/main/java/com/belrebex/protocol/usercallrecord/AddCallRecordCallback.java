/*
 * Unpacks an add-call-record response through UserCallRecordClient and passes the int that call
 * returns to the subclass's process method as the result.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddCallRecordCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode response)
    {
        process(UserCallRecordClient.__unpackAddCallRecord(response));
    }
    protected abstract void process(int result);
}
