/*
 * __process passes the node and a new StringHolder to orgAnnouClient.__unpackDelAnnou, then hands
 * the returned code and the holder's string to the subclass's process.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class DelAnnouCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        StringHolder stringholderValue = new StringHolder();
        int nint32value = orgAnnouClient.__unpackDelAnnou(node, stringholderValue);
        this.process(nint32value, stringholderValue.getValue());
    }

    protected abstract void process(int retcode, String value);
}
