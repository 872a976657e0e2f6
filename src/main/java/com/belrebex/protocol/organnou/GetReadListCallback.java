/*
 * __process passes the node, a new ReadUserList and a new StringHolder to
 * orgAnnouClient.__unpackGetReadList. It then calls process with the returned code, that list
 * object and the holder's string.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetReadListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ReadUserList readuserlistReadUserlist = new ReadUserList();
        StringHolder stringholderValue = new StringHolder();
        int nint32value = orgAnnouClient.__unpackGetReadList(node, readuserlistReadUserlist, stringholderValue);
        this.process(nint32value, readuserlistReadUserlist, stringholderValue.getValue());
    }

    protected abstract void process(int retcode, ReadUserList list, String value);
}
