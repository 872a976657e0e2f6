/*
 * Unpacks a call-record count response and passes both the returned int and the count to the
 * subclass. Java evaluates arguments left to right, so the count is read after unpacking.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetCallRecordCountCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode response)
    {
        IntHolder count = new IntHolder();
        process(UserCallRecordClient.__unpackGetCallRecordCount(response, count), count.getValue());
    }
    protected abstract void process(int result, int count);
}
