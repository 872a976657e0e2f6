/*
 * Turns a reply into a typed callback: __process creates a LongHolder, lets
 * SoundBoxSrvClient.__unpackGetContactBoxCount fill it from the ResponseNode, then passes the
 * result code and the holder's value to the subclass's process.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class GetContactBoxCountCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rn) {
        LongHolder param_count  = new LongHolder();
        int result = SoundBoxSrvClient.__unpackGetContactBoxCount(rn, param_count);
        process(result, param_count.getValue());
    }

    protected abstract void process(int result, long count);
}
