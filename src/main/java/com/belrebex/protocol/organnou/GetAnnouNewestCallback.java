/*
 * __process starts with an empty AnnouNewest list and a new StringHolder and lets
 * orgAnnouClient.__unpackGetAnnouNewest fill them. It then passes the returned code, the list and
 * the held string to process.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

public abstract class GetAnnouNewestCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<AnnouNewest> arraylistAnnounewestlist = new ArrayList();
        StringHolder stringholderValue = new StringHolder();
        int nint32value = orgAnnouClient.__unpackGetAnnouNewest(node, arraylistAnnounewestlist, stringholderValue);
        this.process(nint32value, arraylistAnnounewestlist, stringholderValue.getValue());
    }

    protected abstract void process(int retcode, ArrayList<AnnouNewest> list, String value);
}
